/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls.
 */
package com.bokecc.common.log;

import java.util.Map;

/** The SDK's log reporting: there is no CC log service here, so reports go nowhere. */
public class CCLogManager {
    private static final CCLogManager INSTANCE = new CCLogManager();

    public static CCLogManager getInstance() {
        return INSTANCE;
    }

    public void init(String businessId, String appVersion) {
    }

    public void setBaseInfo(Map<String, Object> info) {
    }

    public void log(Map<String, Object> report) {
    }
}
