/*
 * Full-screen prompt, opened by route, that recommends pushed questions. The push and subject IDs
 * come from intent extras. Each of the three buttons either records the user's choice or
 * navigates, and each then closes the screen.
 */
package com.obdera.ixvelix.newexam.ui.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.user.UserSession;
import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import nav.router.RouterManager;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import newexam.dao.PushQuestionDao;
import ixvelix.navigation.ExamLauncher;

@Route(path = "/ixveLix/RecommendDialog")
public class RecommendDialog<S> extends BaseActivity2 implements View.OnClickListener {

    public ImageView ivBackground;
    public ImageButton iv_cancel;
    public ImageButton iv_doQues;
    public Button btn_setting;
    /**
     * These start as empty strings, but bindViews overwrites them with getStringExtra, which
     * yields null when an extra is absent.
     */
    public String pushId = "", subjectId = "";
    public String BIZCODE = "";

    @Override
    public void parseIntent() {
        setContentView(LayoutRes2.activity_recommend_dialog);
        // Stretches the window to fill the screen, so the layout covers the whole display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setListeners() {
        ivBackground = findViewById(ViewIdRes.iv_show_background);
        iv_cancel = findViewById(ViewIdRes.iv_show_cancel);
        iv_doQues = findViewById(ViewIdRes.iv_show_doques);
        btn_setting = findViewById(ViewIdRes.iv_show_setting);
    }

    @Override
    public void loadData() {
        iv_cancel.setOnClickListener(this);
        iv_doQues.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews() {
        pushId = getIntent().getStringExtra("pushID");
        subjectId = getIntent().getStringExtra("subjectID");
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public NavigationBarView createNavigationBar() {
        return null;
    }

    @Override
    public TitleBarView createTitleBar() {
        return null;
    }

    @Override
    public HeaderTitleView createHeaderView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and do-question both save a push record for the current user and push ID. They
        // differ only in the last argument: "0" for close, "1" for do-question. Do-question then
        // launches the push exam with command 23.
        if (id == ViewIdRes.iv_show_cancel) {//点击关闭按钮
            PushQuestionDao.savePushQuestion(UserSession.getUusid(), pushId, "1", "0");
            finish();
        } else if (id == ViewIdRes.iv_show_doques) {//点击直接做题按钮
            PushQuestionDao.savePushQuestion(UserSession.getUusid(), pushId, "1", "1");
            ExamLauncher.startPush(this, subjectId, pushId, 23);
            finish();
        } else if (id != ViewIdRes.iv_show_background && id == ViewIdRes.iv_show_setting) {//点击设置按钮
            RouterManager.Companion.getInstance().getPostcard("/accmobile/SettingMainActivity").navigate();
            finish();
        }
    }
}
