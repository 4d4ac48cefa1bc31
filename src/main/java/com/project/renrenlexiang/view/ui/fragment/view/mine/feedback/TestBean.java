/*
 * Serializable holder for one int count, children, read and written through its getter and setter.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import java.io.Serializable;

public class TestBean implements Serializable{

    private int children;

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }
}
