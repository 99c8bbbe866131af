/*
 * Keeps temporary state for resuming a session: a ContinueBean, an UnSubmitQuestionUtils helper
 * and two flags. setContinueBean also raises filled, so the flag reports that a bean was supplied
 * through the setter.
 */
package com.obdera.ixvelix.newexam.entity;

import app.ixvelix.newexam.UnSubmitQuestionUtils;

/**
 * 保存一些临时的数据
 */

public class ContinueIxveLixTempleBean {
    public ContinueBean continueBean;
    public UnSubmitQuestionUtils utils;

    public boolean filled;
    public boolean newVersion;

    public ContinueBean getContinueBean() {
        return continueBean;
    }

    public UnSubmitQuestionUtils getUtils() {
        return utils;
    }

    public boolean isFilled() {
        return filled;
    }

    public boolean isNewVersion() {
        return newVersion;
    }

    /**
     * Sets filled to true even when the argument is null; assigning the public continueBean field
     * directly skips this and leaves filled unchanged.
     */
    public void setContinueBean(ContinueBean continueBean) {
        this.continueBean = continueBean;
        this.filled = true;
    }

    public void setUtils(UnSubmitQuestionUtils utils) {
        this.utils = utils;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }
}
