/*
 * Holds the launch ad response: the on/off switch string, the image URL to show and its link URL,
 * read through plain getters.
 */
package com.cq1080.newsapp.bean;

/**
 * 启动广告 (getAd): advert_switch "1" on, "0" off.
 */
public class Ad {

    private String advert_switch;
    private String image_url;
    private String link_url;

    public String getAdvert_switch() {
        return advert_switch;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink_url() {
        return link_url;
    }
}
