/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls.
 */
package com.bokecc.common.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK's log reporting: there is no CC log service here, so reports are kept in memory. */
public class CCLogManager {
    private static final CCLogManager INSTANCE = new CCLogManager();
    private String businessId;
    private String appVersion;
    private final Map<String, Object> baseInfo = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();

    public static CCLogManager getInstance() {
        return INSTANCE;
    }

    public void init(String businessId, String appVersion) {
        this.businessId = businessId;
        this.appVersion = appVersion;
    }

    public void setBaseInfo(Map<String, Object> info) {
        baseInfo.clear();
        if (info != null) {
            baseInfo.putAll(info);
        }
    }

    public synchronized void log(Map<String, Object> report) {
        if (report != null) {
            Map<String, Object> entry = new HashMap<>(baseInfo);
            entry.putAll(report);
            reports.add(entry);
        }
    }

    public synchronized List<Map<String, Object>> getReports() {
        return new ArrayList<>(reports);
    }
}
