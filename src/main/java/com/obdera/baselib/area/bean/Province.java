/*
 * Top level of the hierarchy: a province holding its cities directly. Each City carries its own
 * provinceID, which nothing here keeps in step.
 */
package com.obdera.baselib.area.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份
 */
public class Province
{
    private int provinceID;// 省份编号
    private String provinceName = "";// 省份名称
    /**
     * Starts as an empty list, so getCitys returns null only after setCitys(null).
     */
    private List<City> citys = new ArrayList<>();// 城市列表

    public List<City> getCitys()
    {
        return citys;
    }

    public int getProvinceID()
    {
        return provinceID;
    }

    public String getProvinceName()
    {
        return provinceName;
    }

    public void setCitys(List<City> citys)
    {
        this.citys = citys;
    }

    public void setProvinceID(int provinceID)
    {
        this.provinceID = provinceID;
    }

    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }

    @Override
    public String toString()
    {
        // Serves as display text, as in City and Area.
        return provinceName;
    }
}
