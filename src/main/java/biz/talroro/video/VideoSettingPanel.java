/*
 * Settings dialog for the video player that adds note font size, note background, play line and
 * play type controls to VideoSettingDialog. Font and background taps are offered to a
 * SettingListener, and the buttons are highlighted again and the dialog dismissed only when the
 * listener accepts. Play lines come from a JSON string kept in PlayerSettings: loadPlayLines
 * parses it into PlayLineInfo entries, builds one button per line and highlights the current line.
 * Tapping a different line passes its ip to the listener. initContent must run first, since it
 * looks up the views the other methods use.
 */
package biz.talroro.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obdera.dlbizplayer.entity.PlayLineInfo;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import com.google.android.flexbox.FlexboxLayout;

import app.briderix.resource.LayoutIds;
import app.res.ids.StringIds;
import app.briderix.resource.StyleIds;
import app.res.ids.ViewIds;
import player.settings.PlayerSettings;
import app.common.util.ListUtils;
import app.core.log.AppTrace;
import app.paper.PaperSettings;
import app.paper.listener.PaperView;
import app.player.device.PlayerUtil;
import app.player.settings.VideoSettingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放设置
 */

public class VideoSettingPanel extends VideoSettingDialog {
    /**
     * 文字
     */
    public Button smallFontButton, normalFontButton, bigFontButton;
    /**
     * 笔记背景色
     */
    public Button dayButton, nightButton;
    public SettingListener listener;
    /**
     * 线路选择布局
     */
    public RelativeLayout playLineLayout;
    /**
     * 线路布局
     */
    public FlexboxLayout lineContainer;
    /**
     * 播放类型是否可见
     */
    public static boolean playTypeVisible = true;
    /**
     * 播放类型布局
     */
    public RelativeLayout playTypeLayout;
    public List<PaperView> items;

    public VideoSettingPanel(Context context) {
        super(context);
    }

    /**
     * 点击线路回调
     */
    private void onPlayLineClick(PlayLineInfo info, View v) {
        // Taps are ignored when there is no listener or no line info, and on the button already
        // marked selected.
        if (listener == null || info == null) {
            return;
        }
        if (v.isSelected()) {
            return;
        }
        if (!TextUtils.isEmpty(info.getName()) && !TextUtils.isEmpty(info.getIp())) {
            // Choosing the line that is already playing, compared without regard to case, is
            // logged and does nothing; the dialog stays open.
            if (info.getIp().equalsIgnoreCase(PlayerSettings.getInstance5().getPlayUrlTag())) {
                AppTrace.log("DL_Player", "用户切换失败，相同路线: \t线路名称:\t" +
                        info.getName() +
                        "\t线路IP:\t" +
                        info.getIp());
                return;
            }
            AppTrace.log("DL_Player", "用户主动切换线路: \t线路名称:\t" +
                    info.getName() +
                    "\t线路IP:\t" +
                    info.getIp());
        }
        // When the name or ip is empty, the same-line check and the log are skipped and the ip is
        // passed on as it is.
        listener.onPlayLineChanged(info.getIp());
        dismiss();
    }

    /**
     * 设置线路是否显示
     *
     * @param enabled true为显示
     */
    public void setPlayLinesVisible(boolean enabled) {
        // Showing only starts loading; the layout becomes visible inside loadPlayLines, and only
        // when a usable list is parsed.
        if (enabled) {
            loadPlayLines();
        } else {
            playLineLayout.setVisibility(View.GONE);
        }
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    /**
     * 设置播放类型是否可见
     */
    public final void updatePlayTypeVisibility() {
        // playTypeVisible is static, so it applies to every panel; the speed and play type
        // controls are always shown or hidden together.
        if (VideoSettingPanel.playTypeVisible) {
            speedLayout.setVisibility(View.VISIBLE);
            playTypeLayout.setVisibility(View.VISIBLE);
        } else {
            speedLayout.setVisibility(View.GONE);
            playTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initContent(Context context) {
        super.initContent(context);
        smallFontButton = (Button) settingView.findViewById(ViewIds.briderix_video_font_small);
        normalFontButton = (Button) settingView.findViewById(ViewIds.briderix_video_font_normal);
        bigFontButton = (Button) settingView.findViewById(ViewIds.briderix_video_font_big);
        dayButton = (Button) settingView.findViewById(ViewIds.briderix_video_note_bg_day);
        nightButton = (Button) settingView.findViewById(ViewIds.briderix_video_note_bg_night);
        playLineLayout = (RelativeLayout) settingView.findViewById(ViewIds.briderix_video_play_line_layout);
        // speedLayout is the inherited field; it is looked up here so updatePlayTypeVisibility can
        // toggle it.
        speedLayout = (RelativeLayout) settingView.findViewById(ViewIds.briderix_video_speed_setting);
        lineContainer = (FlexboxLayout) settingView.findViewById(ViewIds.briderix_video_play_line_container);
        playTypeLayout = (RelativeLayout) settingView.findViewById(ViewIds.briderix_play_type_setting);
        bindClickListeners(dayButton, nightButton, normalFontButton, smallFontButton, bigFontButton);
        // Initial highlights follow PaperSettings: its font size selects a button, and with
        // day/night off the night button is highlighted.
        selectFontSize(PaperSettings.getShared().getFontSize());
        if (!PaperSettings.getShared().isDayNightOn()) {
            highlightButton(nightButton);
            resetButtons(dayButton);
        } else {
            highlightButton(dayButton);
            resetButtons(nightButton);
        }
        updatePlayTypeVisibility();
    }

    @Override
    public void applyWindowSize(Context context, boolean ignoreWidth) {
        super.applyWindowSize(context, ignoreWidth);
        // Width is half the display's pixel height, e.g. 540px when heightPixels is 1080.
        setWidth(context.getResources().getDisplayMetrics().heightPixels / 2);
        setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.biz_briderix_video_setting_layout;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The paper items are fetched from BizVideoPlayerManager on the first click and kept.
        if (items == null) {
            items = BizVideoPlayerManager.getInstance().getPaperItems();
        }
        int id = v.getId();
        if (id == ViewIds.briderix_video_font_small) {
            // The font value goes to the listener first; only a true return moves the highlight
            // and closes the dialog, so a refusal leaves the old selection visible.
            if (listener != null && listener.onFontSizeChanged(80)) {
                selectFontSize(80);
                dismiss();
            }
        } else if (id == ViewIds.briderix_video_font_normal) {
            if (listener != null && listener.onFontSizeChanged(100)) {
                selectFontSize(100);
                dismiss();
            }
        } else if (id == ViewIds.briderix_video_font_big) {
            if (listener != null && listener.onFontSizeChanged(120)) {
                selectFontSize(120);
                dismiss();
            }
        } else if (id == ViewIds.briderix_video_note_bg_day) {
            // Day is reported as true and night as false, matching the convention of
            // onNoteBackgroundChanged.
            if (listener != null && listener.onNoteBackgroundChanged(true)) {
                highlightButton(dayButton);
                resetButtons(nightButton);
                dismiss();
            }
        } else if (id == ViewIds.briderix_video_note_bg_night) {
            if (listener != null && listener.onNoteBackgroundChanged(false)) {
                highlightButton(nightButton);
                resetButtons(dayButton);
                dismiss();
            }
        }
    }

    /**
     * 添加线路按钮
     *
     * @param info 线路信息
     */
    public final void addPlayLineButton(PlayLineInfo info) {
        Button button = new Button(context);
        button.setTextAppearance(context, StyleIds.briderix_setting_button);
        // Each line button is fixed at 80dp by 35dp.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(PlayerUtil.dpToPx(context, 80.0F), PlayerUtil.dpToPx(context, 35.0F));
        button.setText(info.getName());
        button.setTag(info);
        if (PlayerSettings.getInstance5().getPlayUrlTag().equals(info.getIp())) {
            // lineContainer's tag is false right after loadPlayLines resets it; the first button
            // whose ip equals the current play url sets it to true and is highlighted, so a later
            // duplicate ip is drawn unselected.
            if (lineContainer.getTag() instanceof Boolean && !((Boolean) lineContainer.getTag())) {
                lineContainer.setTag(true);
                highlightButton(button);
                button.setSelected(true);
            } else {
                resetButtons(button);
                button.setSelected(false);
            }
        } else {
            resetButtons(button);
            button.setSelected(false);
        }
        lineContainer.addView(button, lp);
        // The click handler captures this button's info, so onPlayLineClick gets both the line and
        // the tapped view.
        button.setOnClickListener(v -> onPlayLineClick(info, v));
    }

    /**
     * 选择字号
     *
     * @param value 大小值
     */
    public final void selectFontSize(int value) {
        // Values other than 80, 100 and 120 fall back to highlighting the normal button, the same
        // as 100.
        switch (value) {
            case 80:
                highlightButton(smallFontButton);
                resetButtons(normalFontButton, bigFontButton);
                break;
            case 100:
                highlightButton(normalFontButton);
                resetButtons(smallFontButton, bigFontButton);
                break;
            case 120:
                highlightButton(bigFontButton);
                resetButtons(smallFontButton, normalFontButton);
                break;
            default:
                highlightButton(normalFontButton);
                resetButtons(smallFontButton, bigFontButton);
        }
    }

    /**
     * 加载线路列表
     */
    public final void loadPlayLines() {
        try {
            // Nothing runs, and the layout's visibility stays as it was, when no line list is
            // stored or the current play url is null.
            if (!TextUtils.isEmpty(PlayerSettings.getInstance5().getPlayLineListTag()) && PlayerSettings.getInstance5().getPlayUrlTag() != null) {
                JSONObject jsonObj = null;
                try {
                    // A JSONException here leaves jsonObj null; that reaches the else branch
                    // below, which clears the stored list.
                    jsonObj = new JSONObject(PlayerSettings.getInstance5().getPlayLineListTag());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Expected shape: an object with success true and a result object holding a list
                // array of entries that have ip and name strings.
                if (jsonObj != null && jsonObj.optBoolean("success") && jsonObj.optJSONObject("result") != null) {
                    JSONObject returnJson = jsonObj.optJSONObject("result");
                    //获取线路json
                    JSONArray jsonArray = returnJson.optJSONArray("list");
                    if (jsonArray == null || jsonArray.length() == 0) {
                        // Storing an empty string makes the first check fail on later calls, so an
                        // empty or unusable list is not parsed again.
                        PlayerSettings.getInstance5().setPlayLineListTag("");
                        return;
                    }

                    //构建线路列表
                    ArrayList<PlayLineInfo> playLineInfos = new ArrayList<>();
                    JSONObject object;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        object = jsonArray.getJSONObject(i);
                        // Entries missing either ip or name are dropped, e.g. a list of three with
                        // one nameless entry yields two lines.
                        if (object != null && !TextUtils.isEmpty(object.optString("ip")) && !TextUtils.isEmpty(object.optString("name"))) {
                            playLineInfos.add(new PlayLineInfo(object.optString("ip"), object.optString("name")));
                        }
                    }
                    if (ListUtils.isEmpty(playLineInfos)) {
                        PlayerSettings.getInstance5().setPlayLineListTag("");
                        return;
                    }
                    //当前视频播放ip与线路列表中ip都不匹配时，将最原始ip作为线路第一条加入
                    boolean isAdd = true;
                    for (int i = 0; i < playLineInfos.size(); i++) {
                        PlayLineInfo info = playLineInfos.get(i);
                        if (info != null && PlayerSettings.getInstance5().getPlayUrlTag().equals(info.getIp())) {
                            isAdd = false;
                            break;
                        }
                    }

                    // When no listed ip matches the current play url, the original url is put
                    // first, labelled with the briderix_video_font_normal string.
                    if (isAdd) {
                        playLineInfos.add(0, new PlayLineInfo(PlayerSettings.getInstance5().getPlayOriginalUrlTag(), context.getResources().getString(StringIds.briderix_video_font_normal)));
                    }
                    playLineLayout.setVisibility(View.VISIBLE);
                    lineContainer.removeAllViews();
                    // Old buttons are removed and the tag is reset to false, so addPlayLineButton
                    // marks at most one current line.
                    lineContainer.setTag(false);
                    for (int i = 0; i < playLineInfos.size(); i++) {
                        PlayLineInfo playLineInfo = playLineInfos.get(i);
                        if (playLineInfo != null) {
                            addPlayLineButton(playLineInfo);
                        }
                    }
                } else {
                    PlayerSettings.getInstance5().setPlayLineListTag("");
                }
            }
        } catch (Exception e) {
            // Other failures while reading the array, such as an entry that is not an object,
            // happen before the views are rebuilt, so the layout and its buttons stay as they
            // were.
            e.printStackTrace();
        }
    }

}
