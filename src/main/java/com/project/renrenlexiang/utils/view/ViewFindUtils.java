/*
 * Looks up a child by id and casts it to whatever view type the caller assigns it to; a wrong type
 * fails at the caller's assignment and a missing id gives null.
 */
package com.project.renrenlexiang.utils.view;

import android.view.View;

/**
 * 查找子 View，省去强转
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
