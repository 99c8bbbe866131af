/*
 * Logs the viewer into a live room through the DWLive SDK, then opens the RTC play screen.
 * initInject fills roomBean and courseCode from the route, and initData copies the room
 * credentials out of roomBean into plain fields before calling login. login shows a loading
 * indicator and hands the credentials to DWLive. Each SDK callback posts its work to the UI
 * thread, dismisses the indicator and finishes this activity, whether login succeeded, failed or
 * returned no template.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.obdera.modules.pad.livepadmodule.entity.NewLiveClassInfo;

import app.user.UserSession;
import nav.router.RouterManager;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import com.obdera.accmobile.httpcapture.base.BaseActivity;
import app.live.pad.LoadingHelper;
import app.core.framework.util.ToastUtil2;
import app.live.listener.LiveSettings;
import app.live.module.core.LiveController;

/**
 * Pad 加载直播的页面
 */
@Route(path = "/padLiveModule/PadLiveLoadingActivity")
public class PadLiveLoadingActivity extends BaseActivity {
    @Autowired
    public NewLiveClassInfo.RoomBean roomBean;
    @Autowired
    public String courseCode;
    public String userId;
    public String roomId;
    public String viewerToken;
    public String viewerName;
    public boolean hasPaper;
    public String viewerCustomUA;
    public String startTime;

    /**
     * When roomBean or its CC block is null, userId, roomId, viewerToken and viewerCustomUA stay
     * null and hasPaper stays false. startTime is still read whenever roomBean exists.
     */
    @Override
    public void initData() {
        titleBar.hideView();
        if (roomBean != null) {
            if (roomBean.getCc() != null) {
                userId = roomBean.getCc().getUserID();
                roomId = roomBean.getCc().getRoomID();
                // Only the exact string "1" enables hasPaper. For example, "0", "true" or null all
                // give false.
                if (!TextUtils.isEmpty(roomBean.getHasPaper()) && "1".equals(roomBean.getHasPaper())) {
                    hasPaper = true;
                } else {
                    hasPaper = false;
                }

                viewerCustomUA = roomBean.getCc().getViewerCustomUA();
                viewerToken = roomBean.getCc().getViewerToken();
            }
            startTime = roomBean.getStartTime();
        }
        // The viewer name always comes from the current session, not from the room data.
        viewerName = UserSession.getUusid();
        // The screen aborts only when both courseCode and roomId are empty. A courseCode alone
        // still proceeds to login, with a null roomId.
        if (TextUtils.isEmpty(courseCode) && TextUtils.isEmpty(roomId)) {
            ToastUtil2.showToast(this, StringIds.live_room_id_empty);
            finish();
            return;
        }
        login();

    }

    @Override
    public void initInject() {
        RouterManager.Companion.getInstance().inject(this);
    }

    @Override
    public void setLayout() {
        setContentView(LayoutRes2.activity_live_loading);
    }

    @Override
    public void initListener() {
        titleBar.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the fields set in initData, so it is only meaningful after initData has run. The group
     * id is set only when LiveSettings holds a non-empty one.
     */
    public final void login() {
        LoadingHelper.showLoading(this);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(userId);
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken(viewerToken);
        if (!TextUtils.isEmpty(LiveSettings.getInstance().getGroupId())) {
            loginInfo.setGroupId(LiveSettings.getInstance().getGroupId());
        }
        // 开始登陆直播流程。
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {

            @Override
            public void onLogin(final TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // A successful callback without a template counts as a parameter error: the screen
                // shows a toast, hides the loading indicator and closes instead of navigating.
                if (templateInfo == null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil2.showToast(getApplicationContext(), StringIds.live_param_error);
                            LoadingHelper.dismissLoading();
                            finish();
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingHelper.dismissLoading();
                        // A room whose template has a document opens with the document and video swappable.
                        LiveController.getInstance().setVideoDocSwapped(templateInfo.hasDoc());
                        RouterManager.Companion.getInstance().getPostcard("/padLiveModule/PadLiveRtcPlayActivity")
                                .withString("startTime", startTime)
                                .withString("courseCode",courseCode)
                                .withString("roomID",roomId)
                                .withBoolean("hasPaper",hasPaper)
                                .navigate();
                        // Closing after navigation takes the loading screen off the back stack.
                        finish();
                    }
                });
            }

            @Override
            public void onException(final DWLiveException exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 登录失败提示
                        if (exception != null) {
                            // A null exception still dismisses the loader and finishes, only
                            // without a toast.
                            ToastUtil2.showToastWithDuration(PadLiveLoadingActivity.this, exception.getLocalizedMessage(), 0);
                        }
                        LoadingHelper.dismissLoading();
                        finish();
                    }
                });
            }
        });
    }
}
