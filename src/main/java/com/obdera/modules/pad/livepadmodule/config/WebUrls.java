package com.obdera.modules.pad.livepadmodule.config;

import java.util.Properties;

import app.core.util.ConfigManager;
import app.gateway2.GatewayUrl;

/**
 * The customer-service chat page: the faq host (or the host setting) and WEB_CHAT_PAGE.
 */
public final class WebUrls {
    private WebUrls() {
    }

    public static String getPageUrl() {
        Properties p = ConfigManager.getInstance().getProperties();
        return GatewayUrl.resolve(p.getProperty("faqapi") + p.getProperty("WEB_CHAT_PAGE"));
    }
}
