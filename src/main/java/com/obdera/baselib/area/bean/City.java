/*
 * Middle level of the hierarchy: a city linked up to its province by provinceID, holding its areas
 * as a nested list.
 */
package com.obdera.baselib.area.bean;

import java.util.List;

/**
 * 城市
 */
public class City
{
    private int provinceID;// 省份编号
    private int cityID;// 城市编号
    /**
     * Starts empty rather than null, so toString yields "" for an unnamed city.
     */
    private String cityName = "";// 城市名称
    /**
     * Stays null until setArea is called, unlike Province's city list.
     */
    private List<Area> area;// 地区列表

    public List<Area> getArea()
    {
        return area;
    }

    public int getCityID()
    {
        return cityID;
    }

    public String getCityName()
    {
        return cityName;
    }

    public int getProvinceID()
    {
        return provinceID;
    }

    public void setArea(List<Area> area)
    {
        this.area = area;
    }

    public void setCityID(int cityID)
    {
        this.cityID = cityID;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setProvinceID(int provinceID)
    {
        this.provinceID = provinceID;
    }

    @Override
    public String toString()
    {
        return cityName;

    }
}
