/*
 * Sets up the tablet screen listing full exam papers. bindViews reads the course, center and
 * subject ids and the purchase flag from the launching intent and points host at this activity.
 * initData then builds the paper controller around host and, when online, checks offline answer
 * records for the subject. loadData hides the shopping button for buyers and otherwise sends a tap
 * to the main screen. parseIntent joins the event bus and TimeFormatter.activities, and onDestroy
 * leaves both; onRestart asks the controller to reload from the network, and onResume replays one
 * deferred paper click.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.user.UserSession;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.navigation.CommonUtils;
import app.base.exam.kit.helper.TimeFormatter;
import app.ixvelix.newexam.SubmitPaperUtils;
import skin.activity.BaseSkinActivity;
import app.ixvelix.pad.paper.controller.PadFullExamPaperController;
import track.util2.NetworkUtil;
import app.base.widget.BaseErrorView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.state.view.ErrorView;
import app.state.view.LoadingView;
import app.state.view.TitleBarView;

/**
 *  平板-真题试卷列表
 */

@SuppressLint("HandlerLeak")
public class PadFullExamPaperActivity extends BaseSkinActivity {
    public ImageView shoppingView;
    public PadFullExamPaperActivity host;
    public PadFullExamPaperController paperPresenter;
    public String courseId;
    public String centerId;
    public String eduSubjectId;
    /**
     * Index of a paper click saved through setPendingPosition; -1 means nothing is waiting, and
     * onResume sets it back to -1 after replaying it.
     */
    public int pendingPosition = -1;
    public boolean isBuy = false;
    public int currentIndex = 0;
    public ErrorView dataProvider;
    public TitleBarView viewHelper;

    public static PadFullExamPaperActivity getHost(PadFullExamPaperActivity activity) {
        return activity.host;
    }

    @Override
    public void initData() {
        // host is only assigned in bindViews, so the controller receives a null host unless
        // bindViews has already run.
        paperPresenter = new PadFullExamPaperController(host);
        if (NetworkUtil.isNetworkAvailable(this))
            SubmitPaperUtils.checkOfflineRecords(context, eduSubjectId);
    }

    @Override
    public void bindViews() {
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getStringExtra("courseID");
            isBuy = intent.getBooleanExtra("isBuy", false);
            centerId = intent.getStringExtra("centerID");
            eduSubjectId = intent.getStringExtra("eduSubjectID");
        }
        host = this;
    }

    @Override
    public NavigationBarView createNavigationBar() {
        viewHelper = new TitleBarView(this);
        return viewHelper;
    }

    @Override
    public void setListeners() {
        // shoppingView is looked up here and used in loadData, so loadData needs this lookup to
        // have run first.
        shoppingView = findViewById(ViewIdRes.shoppingview);
    }

    @Override
    public void loadData() {
        if (isBuy) {
            shoppingView.setVisibility(View.GONE);
        } else {
            shoppingView.setVisibility(View.VISIBLE);
            shoppingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getHost returns the host field, which is this activity once bindViews has
                    // run.
                    CommonUtils.gotoMainActivity(getHost(PadFullExamPaperActivity.this));
                }
            });
        }
    }

    /**
     * 生命周期相关
     */
    @Override
    public void onDestroy() {
        // Undoes the two registrations made in parseIntent, so neither the list nor the event bus
        // keeps this activity.
        TimeFormatter.activities.remove(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (paperPresenter != null) {
            // Reloads from the network each time the activity comes back from being stopped; this
            // is skipped if initData never created the controller.
            paperPresenter.loadByNetwork();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserSession.setLoadingFlag(true);
        if (pendingPosition >= 0) {
            // Replays a click deferred through setPendingPosition: a stored 3 is passed to
            // onPaperClick once, then the field returns to -1, so later resumes do nothing.
            paperPresenter.onPaperClick(pendingPosition);
            pendingPosition = -1;
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public BaseErrorView createTitleBar() {
        dataProvider = new ErrorView(this);
        return dataProvider;
    }

    @Override
    public HeaderTitleView createHeaderView() {
        return new LoadingView(this);
    }


    /**
     * View相关
     */
    @Override
    public void parseIntent() {
        setContentView(LayoutRes2.ixvelix_pad_paperlist_layout);
        org.simple.eventbus.EventBus.getDefault().register(this);
        TimeFormatter.activities.add(this);
    }

    /***************************
     * external interfaces
     */

    public BaseErrorView getDataProvider() {
        return dataProvider;
    }


    public TitleBarView getViewHelper() {
        return viewHelper;
    }

    public void setPendingPosition(int position) {
        this.pendingPosition = position;
    }
}
