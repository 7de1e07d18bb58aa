/*
 * Holds one suggested place as plain string properties: its address, its point-of-interest name
 * and its coordinates.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One place of GET honey/user/getLocationPrompt; lng and lat are handed on as strings.
 */
public class SearchLocationInfo {

    private String address;
    private String poi;
    /**
     * As text, the coordinates pass through unchanged, but a caller that needs numbers must parse
     * them, for example with Double.parseDouble.
     */
    private String lng;
    private String lat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
