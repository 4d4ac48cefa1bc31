/*
 * Public fields Gson fills for one appeal detail. The times are seconds since the epoch, so
 * multiply by 1000 before building a Java Date; for example, 1500000000 becomes 1500000000000 ms.
 */
package com.project.renrenlexiang.base.entity.main.mine.appeal;

/**
 * 申诉详情，时间均为秒，complain_status 1 通过、2 未通过、其他待审核
 */
public class MineAppealDeatilsBean {
    public int task_id;
    public String task_name;
    public String ad_nickname;
    public long rob_time;
    public long submit_task_time;
    public long reject_time;
    public String reject_reason;
    public long complain_time;
    public String complain_reason;
    public int complain_status;
}
