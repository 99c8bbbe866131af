package app.live.module.util;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import app.res.ids.DrawableIds;

/**
 * Chat rows: whose message it is, and the head icon and name colour of the sender's role.
 */
public final class ChatMessageUtils {

    private ChatMessageUtils() {
    }

    /** The room's staff (publisher, teacher, host) get their own colour. */
    public static boolean isStaff(String role) {
        return "publisher".equals(role) || "teacher".equals(role) || "host".equals(role);
    }

    public static boolean isSelfMessage(ChatMessage message) {
        Viewer viewer = DWLive.getInstance().getViewer();
        return viewer != null && message.getUserId() != null && message.getUserId().equals(viewer.getId());
    }

    public static int getHeadIconRes(String role) {
        return DrawableIds.user_head_icon;
    }

    public static ForegroundColorSpan getNameColorSpan(String role) {
        return new ForegroundColorSpan(isStaff(role) ? Color.parseColor("#ff6633") : Color.parseColor("#999999"));
    }
}
