/*
 * Keeps the embedded browser's cookie store in step with the app's login state by loading server
 * pages in throwaway WebViews and letting the responses set or remove cookies. Login starts two
 * loads built from UserSession values. Logout starts two loads and wipes the whole cookie store
 * once both have finished or failed to start. The static pendingLogoutLoads counter is the only
 * state linking those logout loads to the wipe. loginSync zeroes it, so a stalled logout cannot
 * wipe cookies after the next login.
 */
package app.login.session;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.user.UserSession;
import app.core.PreferenceStore;
import app.core.util.ConfigManager;
import app.core.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebCookieHelper {

    /**
     * Logout loads still outstanding. It is 0 when no logout is in progress, and logout sets it to
     * 2.
     */
    private static int pendingLogoutLoads = 0;

    private static void onLogoutLoadFinished() {
        // It only decrements while positive, so callbacks arriving after loginSync zeroed the
        // counter do nothing. With two loads the count goes 2→1, then 1→0, and the wipe runs.
        if (pendingLogoutLoads > 0 && --pendingLogoutLoads == 0) {
            clearAllCookies();
        }
    }

    /**
     * String.valueOf turns a null session value into the text "null" instead of throwing. UTF-8 is
     * always supported in Java, so the catch branch is not reached in practice.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static void clearAllCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Cookie acceptance is re-enabled so later WebViews keep storing cookies. flush writes
            // the removal to persistent storage.
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie(); // 删除所有 Cookies
            cookieManager.flush();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //登录后同步前端cookie
    public static void loginSync(Context context) {
        if (context != null){
            // A logout whose loads never finished still has its cookies cleared before this login.
            if (pendingLogoutLoads > 0) {
                pendingLogoutLoads = 0;
                clearAllCookies();
            }
            // Both loads are asynchronous, so this order only decides which request starts first.
            syncLoginCookie(context);
            addCookies(context);
        }
    }

    //退出登录
    public static void logout(Context context) {
        // The loads started by the first two calls finish later; clearAllCookies runs after both
        // have finished.
        if (context != null) {
            // Set before any load starts, so a callback, or a loadUrl that throws right away,
            // decrements a counter already at 2.
            pendingLogoutLoads = 2;
            syncLogoutCookie(context);
            clearCookies(context);
        }
    }

    //向前端发送登录请求
    public static void syncLoginCookie(Context context) {
        WebView mX5WebView = new WebView(context);
        ConfigManager configManager = ConfigManager.getInstance();
        // The three session values are URL-encoded into the query. gotoURL is a fixed address.
        String menu_sync_cookie = configManager.get("lawapi")+"/m_member/member/loginDispose.shtm?username="+ encode(UserSession.getUserName())
                +"&ssouid="+ encode(UserSession.getUusid())
                +"&sid="+encode(UserSession.getSid())
                + "&gotoURL=http://m.portal.example/";
        mX5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Saves the cookies the server set for this URL, then posts the "RELOAD_WEBVIEW"
                // event.
                String s = CookieManager.getInstance().getCookie(url);
                PreferenceStore.getInstance().setUserCookies(s);
                org.simple.eventbus.EventBus.getDefault().post("RELOAD_WEBVIEW","RELOAD_WEBVIEW");
                view.destroy();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true cancels every navigation the page starts, so only the URL given
                // to loadUrl is loaded.
                return true;
            }
        });
        try {
            mX5WebView.loadUrl(menu_sync_cookie);
            Log.d("X5WebView", "setMCookie: ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送登出请求
    public static void syncLogoutCookie(Context context) {
        WebView mX5WebView = new WebView(context);
        ConfigManager configManager = ConfigManager.getInstance();
        String menu_sync_cookie = configManager.get("lawapi") + "/m_member/mycenter/logout.shtm";
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If this is the last logout load, the wipe happens before the cookie read below.
                onLogoutLoadFinished();
                String s = CookieManager.getInstance().getCookie(url);
                PreferenceStore.getInstance().setUserCookies(s);
                view.destroy();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }
        });
        try {
            mX5WebView.loadUrl(menu_sync_cookie);
        } catch (Exception e) {
            e.printStackTrace();
            // A load that never started still counts as done, so the wipe is not blocked forever.
            onLogoutLoadFinished();
        }
    }

    //发送登录请求
    public static void addCookies(Context context) {
        ConfigManager configManager = ConfigManager.getInstance();
        String baseUrl = configManager.get("courseapi") + configManager.get("ADD_COOKIE");
        Map<String, String> params = new HashMap<>();
        params.put("sid",UserSession.getSid());
        params.put("ssouid",UserSession.getUusid());
        params.put("username",UserSession.getUserName());
        // Parameters come from a HashMap, so their order in the query is not fixed.
        String finalUrl = StringUtils.appendParams(baseUrl,params);
        WebView mX5WebView = new WebView(context);
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // No cookie is saved and no event is posted for this load.
                view.destroy();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }
        });
        try {
            mX5WebView.loadUrl(finalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //向前端发送登出请求
    public static void clearCookies(Context context) {
        ConfigManager configManager = ConfigManager.getInstance();
        String baseUrl = configManager.get("courseapi") + configManager.get("CLEAR_COOKIE");
        WebView mX5WebView = new WebView(context);
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the second of the two loads logout waits for.
                onLogoutLoadFinished();
                view.destroy();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }
        });
        try {
            mX5WebView.loadUrl(baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
            onLogoutLoadFinished();
        }
    }
}
