/*
 * Groups DataBean records under the heading headTimes; date starts as an empty list rather than
 * null.
 */
package com.project.renrenlexiang.base.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:<CapitalFlowDateBean>
 */
public class CapitalFlowDateBean implements Serializable {
    public String headTimes;
    public List<DataBean> date = new ArrayList<>();
}
