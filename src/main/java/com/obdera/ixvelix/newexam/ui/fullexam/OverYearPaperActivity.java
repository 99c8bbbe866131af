/*
 * Screen that lists past exam papers for one subject and opens a paper when a row is tapped. init
 * reads the extras that start writes. bindViews builds the title and the list and must run before
 * loadData, which attaches refresh and back handlers to those views. afterCreate, pull-to-refresh
 * and the error retry button all call loadOverYearList with the same bizCode and flag. Each reply
 * goes through OverYearDataCallback, which writes overYearList, fills the adapter and calls back
 * into showError. The fields are public because that callback and the item click listener read and
 * write them directly.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.OverYearAdapter;
import com.obdera.ixvelix.newexam.entity.OverYearListBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.ui.common.widget.TitleBarView;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.ui.common.widget.LoadingView;
import app.base.widget.NavigationBarView;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

public class OverYearPaperActivity<S> extends BaseModelFragmentActivity {
    public TitleBarView titleBar;
    public LRecyclerView recyclerView;
    public String eduSubjectId;
    public String title;
    public SimpleRequest<S> request;
    public OverYearAdapter adapter;
    public List<OverYearListBean> overYearList;
    public boolean isFreeExam;

    // Lets the request callback in this package reach the inherited loading view.
    public static LoadingView getLoadingView(OverYearPaperActivity activity) {
        return (LoadingView) activity.loadingView;
    }

    /**
     * The extra keys written here must match the ones init reads. The title is always this fixed
     * string.
     */
    public static void start(Context context, String eduSubjectId,
                             boolean isFreeExam) {
        Intent intent = new Intent(context, OverYearPaperActivity.class);
        intent.putExtra("title", "历年真题");
        intent.putExtra("eduSubjectID", eduSubjectId);
        intent.putExtra("is_free_exam", isFreeExam);
        context.startActivity(intent);
    }


    /**
     * With no connection it shows an error with retry and sends no request, so the retry button is
     * the way to try again.
     */
    public void loadOverYearList(String eduSubjectID, String bizCode, String flag) {
        if (!NetworkUtil.isNetworkConnected(this)) {
            loadingView.hideView();
            showError(getResources().getString(StringResources.newexam_no_data_for_over_year),true);
            return;
        }
        // Builds a new request on every call and replaces the field. The callback keeps the
        // subject ID it is given here for later item clicks.
        request =
                new SimpleRequest<S>(ApiEndpoint.OVER_YEAR_LIST, new OverYearDataCallback(this, eduSubjectID));
        request.getParams().addParam("eduSubjectID", eduSubjectID);
        request.getParams().addParam("bizCode", bizCode);
        // isTry is sent only outside exam mode; in exam mode the parameter is left out.
        if (!UserSession.isExamMode()) {
            request.getParams().addParam("isTry", "1");
        }
        request.getParams().addParam("flag", flag);

        request.execute();

    }


    /**
     * isRefresh only controls whether the retry button is visible. The callback passes false for
     * an empty list and true for a failed request.
     */
    public void showError(String error, boolean isRefresh) {
        loadingView.hideView();
        toadView.showView();
        toadView.setErrorText(error);
        toadView.setRetryVisible(isRefresh);
        // Retry shows the loading view again and reloads using the eduSubjectId field, not a value
        // from the failed call.
        toadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showView();
                loadOverYearList(eduSubjectId, "A10010", "1");
            }
        });
    }



    @Override
    public void loadData() {

        recyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadOverYearList(eduSubjectId, "A10010", "1");
            }
        });

        titleBar.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public NavigationBarView createPrimaryView() {
        titleBar = new TitleBarView(this);
        return titleBar;
    }


    @Override
    public void bindViews() {

        // Falls back to the fixed title when the intent has no title extra, for example when the
        // activity was started without using start.
        if (TextUtils.isEmpty(title)) {
            titleBar.getTitle_text().setText("历年真题");
        } else {
            titleBar.getTitle_text().setText(title);
        }

        recyclerView = (LRecyclerView) findViewById(ViewIdRes.weakness_LRecyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        adapter = new OverYearAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(2);
        recyclerView.setFooterViewHint(getString(StringResources.recycler_view_loading), getString(StringResources.recycler_view_show), getString(StringResources.recycler_view_no_net));
        recyclerView.setFooterViewColor(ColorRes2.text_black3_color, ColorRes2.text_black3_color, ColorRes2.text_line_color);


        // Placeholder listener, in place until a successful load installs
        // OverYearItemClickListener.
        adapter.setListener(new OverYearAdapter.OnPaperClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.show(OverYearPaperActivity.this, "点击事件");
            }
        });
    }


    @Override
    public void init() {
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        title = getIntent().getStringExtra("title");
        // Defaults to false when the extra is missing.
        isFreeExam = getIntent().getBooleanExtra("is_free_exam", false);
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_weak_ness);
    }


    @Override
    public void afterCreate() {
        // The loading view is shown here, and it is hidden by showError or by a successful reply.
        loadingView.showView();
        loadOverYearList(eduSubjectId, "A10010", "1");
    }


}
