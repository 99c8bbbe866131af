package com.obdera.startup.entity;

/**
 * The platform a run-time report names (AppRunTimeInfo's mobileSystem; the device JSON's "platform",
 * which the common request parameters send as "1" for this app).
 */
public enum MobileSystem {
    ANDROID_MOBILE(1);

    private final int values;

    MobileSystem(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
