/*
 * Carries a sign result as two ints, an integral amount and a sign type, each reading 0 until it
 * is set.
 */
package com.project.renrenlexiang.base.entity.utils;

public class SignBean {
    private int integral;
    private int sign_type;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }
}
