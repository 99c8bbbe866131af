/*
 * Serializable pie-chart slice holding a colour string, a label, start and sweep angles and a
 * drawn flag, with three preset hex colours.
 */
package com.obdera.baselib.entity;

import java.io.Serializable;

public class PieItem implements Serializable {
    public static final String RED = "#ED545B";
    public static final String YELLOW = "#FEC11C";
    public static final String BLUE = "#2F9FD8";
    private static final long serialVersionUID = -547839057105993240L;
    // 该条目的颜色
    public String color;
    // 比例文本
    public String text;
    // 当前扇形扫过的角度
    public float sweepAngle = 0;
    // 起始角度
    public float startAngle = 0;
    // 值对应角度的单位，3.6f即360度
    private float unit = 3.6f;
    public boolean isDrawFinish;

    public PieItem() {
    }

    public PieItem(String color, String text, float rario) {
        this.color = color;
        this.text = text;
        // The third argument is stored as the sweep angle exactly as passed, without scaling by
        // unit.
        this.sweepAngle = rario;
    }
}
