/*
 * Hosts a paper list driven by PaperListController, with a shopping-cart icon and cart-count badge
 * shown only when isBuy is false. bindViews reads the intent extras and initData builds the
 * controller. parseIntent registers the activity with EventBus and TimeFormatter.activityList, and
 * onDestroy undoes both. The controller's receiver lives from onStart to onStop. The list is
 * refetched on onRestart, and onResume refreshes the single item stored through setPendingPosition
 * and redraws the badge.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import skin.activity.BaseSkinActivity;
import app.ixvelix.newexam.SubmitPaperUtils;
import app.tiku.paper.PaperListController;
import ixvelix.navigation.CommonUtils;
import app.base.exam.kit.helper.TimeFormatter;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.user.PreferenceStore;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.ui.common.widget.ShopTitleBarView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import org.simple.eventbus.EventBus;

/**
 * 套题页面
 */
@SuppressLint("HandlerLeak")
public class FullExamPaperActivity extends BaseSkinActivity {

    public ShopTitleBarView paperView;

    public ErrorView answerSheet;

    public PaperListController presenter;
    public int pendingPosition = -1;

    public ImageView shoppingView;//购物车图标
    public String courseId;

    public String centerId;
    public String eduSubjectId;

    public boolean isBuy = false;
    public int pageIndex = 0;

    public FullExamPaperActivity currentActivity;


    /**
     * Hides the badge when the stored cart count is empty or exactly "0"; otherwise it shows that
     * string as is. For example, "3" makes it visible with "3".
     */
    public static void bindSelectNum(TextView viewById) {
        String cartCount = PreferenceStore.getInstance4().getCartCount();
        if (StringUtils.isNotEmpty(cartCount)) {
            if ("0".equals(cartCount)) {
                viewById.setVisibility(View.GONE);
            } else {
                viewById.setVisibility(View.VISIBLE);
                viewById.setText(cartCount);
            }
        } else {
            viewById.setVisibility(View.GONE);
        }

    }

    @Override
    public TitleBarView createTitleBar() {
        // The ErrorView is kept as answerSheet and returned as the title bar; getAnswerSheet hands
        // it out.
        answerSheet = new ErrorView(this);
        return answerSheet;
    }

    @Override
    public HeaderTitleView createHeaderView() {
        return new LoadingView(this);
    }

    @Override
    public NavigationBarView createNavigationBar() {
        paperView = new ShopTitleBarView(this);
        return paperView;
    }

    @Override
    public void setListeners() {
        shoppingView = (ImageView) findViewById(ViewIdRes.shoppingview);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData() {
        // Passes currentActivity, which bindViews sets to this. If bindViews has not run yet, the
        // controller gets null.
        presenter = new PaperListController<>(currentActivity);
        if (NetworkUtil.isConnected(this)) {
            // Offline records are checked only while connected, using the subject id read from the
            // intent.
            SubmitPaperUtils.checkOfflineRecords(context, eduSubjectId);
        }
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
        currentActivity = this;
    }

    @Override
    public void parseIntent() {
        setContentView(LayoutRes2.exam_paperlist_layout);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        TimeFormatter.activityList.add(this);
    }

    @Override
    public void loadData() {

        // Uses shoppingView looked up in setListeners. When bought, the icon is hidden and gets no
        // click handler.
        if (isBuy) {
            shoppingView.setVisibility(View.GONE);
        } else {
            shoppingView.setVisibility(View.VISIBLE);

            shoppingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.gotoMainActivity(currentActivity);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        TimeFormatter.activityList.remove(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // presenter is only set in initData, hence the null check before refetching.
        if (presenter != null) {
            presenter.fetchPapers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // -1 means nothing pending. For example, after setPendingPosition(4), the next resume
        // updates item 4 and resets the value, so each stored position is refreshed once.
        if (pendingPosition >= 0) {
            presenter.updatePaperItem(pendingPosition);
            pendingPosition = -1;
        }

        // The badge is looked up again on each resume, so the cart count stays current after
        // returning from other screens.
        TextView viewById = (TextView) paperView.get_view().findViewById(ViewIdRes.select_num);

        if (isBuy) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
            bindSelectNum(viewById);
        }

    }

    @Override
    public void onStart() {
        // Registered before super.onStart and paired with the unregister in onStop.
        presenter.registerReceiver();
        super.onStart();
    }

    @Override
    public void onStop() {
        presenter.unregisterReceiver();
        super.onStop();
    }

    public ErrorView getAnswerSheet() {
        return answerSheet;
    }

    public ShopTitleBarView getPaperView() {
        return paperView;
    }

    /**
     * Stores an index for the next onResume to refresh; it has no effect until then.
     */
    public void setPendingPosition(int position) {
        this.pendingPosition = position;
    }



}
