/*
 * Holds five int task counters: all_num, wait_finish, wait_audit, pass and not_pass. Each reads 0
 * until set. Nothing here checks that all_num equals the sum of the other four, so callers that
 * need them consistent must check it themselves.
 */
package com.project.renrenlexiang.base.entity;

/**
 * Description:<HomeWaitAuditNumBean>
 */
public class HomeWaitAuditNumBean {

    private int all_num;
    private int wait_finish;
    private int wait_audit;
    private int pass;
    private int not_pass;

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getWait_finish() {
        return wait_finish;
    }

    public void setWait_finish(int wait_finish) {
        this.wait_finish = wait_finish;
    }

    public int getWait_audit() {
        return wait_audit;
    }

    public void setWait_audit(int wait_audit) {
        this.wait_audit = wait_audit;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getNot_pass() {
        return not_pass;
    }

    public void setNot_pass(int not_pass) {
        this.not_pass = not_pass;
    }
}
