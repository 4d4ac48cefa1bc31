/*
 * Location pair in which country carries the city's code, not a country, and city_text carries the
 * readable name.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 用户保存的定位（getLocation）：country 为城市的行政区编码，city_text 为城市名
 */
public class HomeLocationBean {
    private String country;
    private String city_text;

    public String getCountry() { return country; }
    public String getCity_text() { return city_text; }
}
