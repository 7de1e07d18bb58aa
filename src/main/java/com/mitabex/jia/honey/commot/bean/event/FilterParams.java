/*
 * Bundles range and region filter values; range ints start at 0, region ids at -1, strings empty.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class FilterParams {
    public int yearMin, yearMax;//年龄
    public int heightMin, heightMax;//身高
    public int incomeMin, incomeMax;//年收入
    public String address = "";
    public int countryId = -1, provinceId = -1, cityId = -1;//地区
    public String marriage = "";//婚姻状况
}
