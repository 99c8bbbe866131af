/*
 * Serializable holder of one int flag, isChange, which reads 0 until set.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class SkinChangeEvent implements Serializable {
    private int isChange;

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }
}
