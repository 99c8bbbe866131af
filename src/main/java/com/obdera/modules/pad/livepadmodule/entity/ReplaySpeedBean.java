/*
 * Pairs a speed value, 1.0f by default, with a selected flag.
 */
package com.obdera.modules.pad.livepadmodule.entity;

public class ReplaySpeedBean {
    public float speed = 1.0f;
    public boolean selected;

}
