/*
 * Lowest level of the province, city and area hierarchy: an area record tied to its city through
 * cityID.
 */
package com.obdera.baselib.area.bean;

/**
 * 地区
 */
public class Area
{
    private int areaID;
    private int cityID;
    private String areaName;

    public int getAreaID()
    {
        return areaID;
    }

    public String getAreaName()
    {
        return areaName;
    }

    public int getCityID()
    {
        return cityID;
    }

    public void setAreaID(int areaID)
    {
        this.areaID = areaID;
    }

    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public void setCityID(int cityID)
    {
        this.cityID = cityID;
    }

    @Override
    public String toString()
    {
        // The name doubles as display text wherever the object is turned into a string.
        return areaName;
    }
}
