/*
 * Serializable holder for one banner: an int id and three address strings, an outside address plus
 * local and server image URLs. Each field is public and also wrapped by a getter and setter.
 */
package com.project.renrenlexiang.base.entity.main.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 */
public class BannerBean implements Serializable {

    /**
     * id : 1
     * outside_address : xxxxxxxx
     * localimg_url : xxxxxxxx
     * severimg_url : xxxxxxxx
     */
    public int id;
    public String outside_address;
    public String localimg_url;
    public String severimg_url;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOutside_address() {
        return outside_address;
    }

    public void setOutside_address(String outside_address) {
        this.outside_address = outside_address;
    }

    public String getLocalimg_url() {
        return localimg_url;
    }

    public void setLocalimg_url(String localimg_url) {
        this.localimg_url = localimg_url;
    }

    public String getSeverimg_url() {
        return severimg_url;
    }

    public void setSeverimg_url(String severimg_url) {
        this.severimg_url = severimg_url;
    }
}
