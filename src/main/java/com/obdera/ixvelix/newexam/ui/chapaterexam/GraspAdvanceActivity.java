/*
 * Shows the user's mastery levels for one subject as four swipeable tabs. The subject id comes
 * from the launching intent, and loadData2 sends one request with it. When the first returned item
 * reports success, loadData2 builds one GraspAdvanceFragment per level list and binds them to the
 * ViewPager and TabLayout. Every failure, including no network, goes through showError2, whose
 * panel's action button calls loadData2 again. The loaded bean is handed to GraspSeekActivity when
 * the title bar's right button, given a search icon, is tapped.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.newexam.adapter.GraspAdvanceViewPagerAdapter;
import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;
import com.obdera.ixvelix.newexam.fragment.GraspAdvanceFragment;
import com.google.android.material.tabs.TabLayout;

import app.ui.common.widget.ShopTitleBarView;
import app.base.widget.NavigationBarView;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import track.util2.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 掌握度进阶界面
 */

public class GraspAdvanceActivity<S> extends com.obdera.baselib.activity.BaseModelFragmentActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Built on the first loadData2 call and reused by every retry, so its callback is created only
     * once.
     */
    public SimpleRequest<S> advanceRequest;

    public String subjectId;//科目id

    /**
     * Set from the first item of the last response before its code is checked, so it can hold a
     * failed response. It stays null until a response with data arrives, and that null is what
     * GraspSeekActivity receives if opened earlier.
     */
    public GraspAdvanceBean advanceBean;

    /**
     * Tab titles, matched by position to the fragments added in loadData2: poor, fair, good,
     * excellent.
     */
    public String[] levelNames = {"差", "一般", "好", "很好"};

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_grasp_advance);
    }

    @Override
    public NavigationBarView createPrimaryView() {
        return new ShopTitleBarView(this);
    }

    @Override
    public void init() {

        // Null if the launcher set no such extra; it is passed unchanged as the eduSubjectID
        // request parameter.
        subjectId = getIntent().getStringExtra("eduSubjectID");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void bindViews() {
        ((ShopTitleBarView) headerView).setTitle("掌握度进阶");
        ((ShopTitleBarView) headerView).getCartButton().setVisibility(View.VISIBLE);
        ((ShopTitleBarView) headerView).getCartButton().setImageResource(DrawableIds.nav_btn_search);
        tabLayout = findViewById(ViewIdRes.newexam_grasp_advance_tablayout);
        viewPager = findViewById(ViewIdRes.newexam_grasp_advance_viewPager);

        //加载数据
        loadData2();
    }

    @Override
    public void loadData() {
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ShopTitleBarView) headerView).getCartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraspAdvanceActivity.this, GraspSeekActivity.class);
                intent.putExtra("GraspAdvanceBean", advanceBean);
                startActivity(intent);
            }
        });
        // sideView is the panel filled by showError2; its action button retries the whole load.
        sideView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData2();
            }
        });

    }


    public final void loadData2() {
        if (NetworkUtil.isConnected(this)) {
            // bottomView is shown while the request runs; each outcome hides it, either through
            // showError2 or in the success branch.
            bottomView.showView();
            if (advanceRequest == null) {
                advanceRequest = new SimpleRequest<>(ApiEndpoint.GET_GRASP_ADVANCE, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> result) {
                        // Each failure path returns early, so no new adapter is set and the pager
                        // keeps whatever it showed before.
                        if (!result.getSuccess()) {
                            showError2(getResources().getString(StringResources.requestDefeat));
                            return;
                        }
                        List<S> infos = result.getData();
                        if (infos == null || infos.size() == 0) {
                            showError2(getResources().getString(StringResources.no_question));
                            return;
                        }

                        // Only the first list item is used. The unchecked cast assumes the
                        // endpoint yields GraspAdvanceBean items; any other type throws
                        // ClassCastException here.
                        advanceBean = (GraspAdvanceBean) infos.get(0);
                        if (advanceBean == null) {
                            showError2(getResources().getString(StringResources.no_question));
                            return;
                        }
                        // Any code other than 1 counts as failure, and the bean's own message is
                        // shown.
                        if (advanceBean.getCode() != 1) {
                            showError2(advanceBean.getMsg());
                            return;
                        }

                        bottomView.hideView();
                        sideView.hideView();

                        ArrayList<Fragment> fragments = new ArrayList<>();
                        // These casts require each level list to be an ArrayList at runtime. The
                        // fragments are added in the same order as levelNames.
                        GraspAdvanceFragment poorFragment = GraspAdvanceFragment.newInstance((ArrayList<GraspAdvanceBean.MaterListBean>) advanceBean.getPoorMaterList());
                        GraspAdvanceFragment fairFragment = GraspAdvanceFragment.newInstance((ArrayList<GraspAdvanceBean.MaterListBean>) advanceBean.getFairMaterList());
                        GraspAdvanceFragment goodFragment = GraspAdvanceFragment.newInstance((ArrayList<GraspAdvanceBean.MaterListBean>) advanceBean.getGoodMaterList());
                        GraspAdvanceFragment excellentFragment = GraspAdvanceFragment.newInstance((ArrayList<GraspAdvanceBean.MaterListBean>) advanceBean.getExcellentMaterList());
                        fragments.add(poorFragment);
                        fragments.add(fairFragment);
                        fragments.add(goodFragment);
                        fragments.add(excellentFragment);
                        GraspAdvanceViewPagerAdapter viewPagerAdapter = new GraspAdvanceViewPagerAdapter(getSupportFragmentManager(), fragments, levelNames);
                        viewPager.setAdapter(viewPagerAdapter);
                        // Binding the tabs after setAdapter makes them reflect the four new pages.
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
            }
            // The parameters are set again on every call, including retries, right before execute.
            advanceRequest.getRequestParams().addParam("bizCode", "A10005");
            advanceRequest.getRequestParams().addParam("eduSubjectID", subjectId);
            advanceRequest.getRequestParams().addParam("typeID", "1");
            advanceRequest.execute();
        } else {

            showError2(getResources().getString(StringResources.no_net));
        }

    }


    /**
     * Shared error path: hides bottomView, then shows the panel with msg as its title and a
     * visible back control.
     */
    public void showError2(String msg) {

        bottomView.hideView();
        sideView.showView();
        sideView.setBackVisible(true);
        sideView.setTitleText(msg);
    }

    @Override
    public void afterCreate() {}

}
