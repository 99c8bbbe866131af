/*
 * Shows a live room's introduction in a view inflated from a layout. showIntroduce takes the
 * description from the replay singleton's room info and renders it as HTML, while
 * setLocalIntroduce sets caller-supplied plain text. Both do nothing until initViews has found the
 * text view.
 */
package live.introduce;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import popup.BaseLinearLayout;

/**
 * 直播简介
 */
public class IntroduceView extends BaseLinearLayout {

    public TextView introduceText;

    public IntroduceView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.pad_live_introduce_layout, this, true);
        introduceText = findViewById(ResourceIds.live_room_introduce);
    }

    /**
     * Leaves the current text untouched when there is no replay instance, no room info or an empty
     * description; a failure while building the HTML text is logged and swallowed.
     */
    public void showIntroduce() {
        if (introduceText == null) {
            return;
        }
        DWLiveReplay replay = DWLiveReplay.getInstance();
        if (replay != null) {
            RoomInfo roomInfo = replay.getRoomInfo();
            if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getDesc())) {
                try {
                    introduceText.setText(Html.fromHtml(roomInfo.getDesc()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setLocalIntroduce(String introduce) {
        if (introduceText == null) {
            return;
        }
        introduceText.setText(introduce);
    }

}
