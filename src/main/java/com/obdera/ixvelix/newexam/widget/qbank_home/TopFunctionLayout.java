/*
 * Shows a paged strip of function entries for one question-bank category, loaded from the network
 * when it is available and from the local exam store otherwise. getNetData stores the category and
 * display settings, then calls requestNetData or initCache. Both paths end in showView, which
 * splits the entries into one or two fragment pages, sizes the ViewPager and highlights the
 * matching indicator image. A failed request shows a retry text that calls getNetData again with
 * the stored fields. Empty or invalid data hides the whole block through noDataHideView.
 */
package com.obdera.ixvelix.newexam.widget.qbank_home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obdera.ixvelix.newexam.adapter.TopViewPagerAdapter;
import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.fragment.TopOneFragment;

import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.DisplayUtil;
import track.util2.NetworkUtil;
import app.user.UserSession;
import app.common.resource.SimpleStateView;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import exam.db.ExamDao;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * S is the data type of the request callback; the callback casts the first element of the reply to
 * CapacityBean.
 */
public class TopFunctionLayout<S> extends LinearLayout {

    private Context context;
    private RelativeLayout rootView;
    private SimpleStateView loadingAndErrorUtil;

    private ViewPager viewPager;
    private TextView tvError;
    private ImageView ydIvOne, ydIvTwo;
    private LinearLayout frame;
    /**
     * Holds exactly two indicator images, one per page; showView never builds more than two pages,
     * so page positions index into this list.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Category from the latest getNetData call; request callbacks compare against it by reference
     * to drop replies for an older category.
     */
    private QBCourseDeatailBean.CategoryListBean category;

    private SimpleRequest<S> builder;

    private String eduSubjectName;
    private String eduSubjectID;
    private String courseEduId;
    /**
     * "2" selects the 180dp pager with 10 entries per page; any other value, including null,
     * selects 100dp with 5 per page.
     */
    private String displayItem;
    private FragmentManager manager;
    /**
     * "1" or "0" once setFree has run, null before; handed to every page fragment, so setFree must
     * run before showView to take effect.
     */
    private String isFreeIxveLix;

    public TopFunctionLayout(Context context) {
        super(context);
        initView(context);
    }

    public TopFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Queries the store with uid "-1" when nobody is logged in. Only the first cached bean is
     * checked, and it must carry code 1; an empty function list is left for showView to reject.
     */
    private void initCache(QBCourseDeatailBean.CategoryListBean category) {
        String uid = "-1";
        if (UserSession.isLogin()) {
            uid = UserSession.getUusid();
        }
        List<CapacityBean> capacityBeanList = ExamDao.getFunctionExeList(String.valueOf(category.getEduSubjectID()), String.valueOf(category.getItemID()), uid);
        if (capacityBeanList == null || capacityBeanList.size() == 0) {
            noDataHideView();
            return;
        }
        CapacityBean capacityBean = capacityBeanList.get(0);
        if (capacityBean == null) {
            noDataHideView();
            return;
        }
        if (capacityBean.getCode() != 1) {
            noDataHideView();
            return;
        }
        List<CapacityBean.FunctionListBean> functionList = capacityBean.getFunctionList();
        showView(functionList);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(LayoutRes2.topfuncation_do_question_fragment_layout, this, true);
        loadingAndErrorUtil = new SimpleStateView(context);

        rootView = findViewById(ViewIdRes.top_funcation_rootView);
        tvError = findViewById(ViewIdRes.tv_error_retry);

        viewPager = findViewById(ViewIdRes.Top_do_question_ViewPager);
        // A limit of 2 keeps both possible pages alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        frame = findViewById(ViewIdRes.yd_LinearLayout);
        ydIvOne = findViewById(ViewIdRes.yd_iv_one);
        ydIvTwo = findViewById(ViewIdRes.yd_iv_two);
        frame.setOrientation(HORIZONTAL);
        imageViews = new ArrayList<>();
        imageViews.add(ydIvOne);
        imageViews.add(ydIvTwo);

        int contentHeight = context.getResources().getDimensionPixelSize(DimenRes2.column_color_select_height);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        // The loading view spans the full width of rootView, with its height taken from a
        // dimension resource.
        rootView.addView(loadingAndErrorUtil.getLoadingView().get_view(), layoutParams);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check skips positions that have no indicator image.
                if (imageViews != null && imageViews.size() > position) {
                    for (int i = 0; i < imageViews.size(); i++) {
                        ImageView imageView = imageViews.get(i);
                        imageView.setSelected(false);
                    }
                    ImageView imageView = imageViews.get(position);
                    imageView.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (tvError != null) {
            tvError.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reuses the arguments stored by the last getNetData call.
                    getNetData(manager, category, courseEduId, eduSubjectID, eduSubjectName, displayItem);
                }
            });
        }
    }

    /**
     * Shared exit for every empty, invalid or unusable result: hides the block and the retry text
     * and stops the loading view.
     */
    private void noDataHideView() {
        rootView.setVisibility(GONE);
        tvError.setVisibility(GONE);
        loadingAndErrorUtil.hideLoading();
    }

    private void requestNetData(final QBCourseDeatailBean.CategoryListBean category) {
        // A new request and callback are built for every call. A reply whose category is no
        // longer the current one is ignored, so it cannot overwrite the newer category.
            builder = new SimpleRequest<>(ApiEndpoint.GET_FUNCTION_LIST, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (category != TopFunctionLayout.this.category) {
                        return;
                    }
                    // A failed request keeps the block visible with the retry text, but hides the
                    // indicator row because no pages were built.
                    if (!dataResult.getSuccess()) {
                        rootView.setVisibility(VISIBLE);
                        frame.setVisibility(GONE);
                        tvError.setVisibility(VISIBLE);
                        loadingAndErrorUtil.hideLoading();
                        return;
                    }

                    List<S> dataList = dataResult.getData();

                    if (dataList == null || dataList.size() == 0) {
                        noDataHideView();
                        return;
                    }
                    // Assumes S is CapacityBean; any other element type throws ClassCastException
                    // here.
                    CapacityBean capacityBean = (CapacityBean) dataList.get(0);
                    if (capacityBean == null) {
                        noDataHideView();
                        return;
                    }
                    if (capacityBean.getCode() != 1) {
                        noDataHideView();
                        return;
                    }
                    List<CapacityBean.FunctionListBean> functionList = capacityBean.getFunctionList();
                    if (functionList == null || functionList.size() == 0) {
                        noDataHideView();
                        return;
                    }
                    //更新数据
                    QBCourseDeatailBean.CategoryListBean current = TopFunctionLayout.this.category;
                    // Removes the stored rows for this subject, item and user id, then writes each
                    // returned entry under the item id, so a later offline load reads this reply.
                    ExamDao.deleteFunctionExe(String.valueOf(current.getEduSubjectID()), UserSession.getUusid(), String.valueOf(current.getItemID()));
                    for (int i = 0; i < functionList.size(); i++) {
                        ExamDao.saveFunctionExe(String.valueOf(current.getItemID()), functionList.get(i));
                    }
                    showView(functionList);
                }
            });
        // Any preset parameters are cleared before the current ids are added.
        builder.getRequestParams().getMap().clear();
        builder.getRequestParams().addParam("eduSubjectID", String.valueOf(category.getEduSubjectID()));
        builder.getRequestParams().addParam("itemID", String.valueOf(category.getItemID()));
        builder.execute();
    }


    /**
     * Every argument is stored in a field because showView and the retry click read them later.
     * category is set before the request starts, which is what the stale-reply check in the
     * callback compares against.
     */
    public void getNetData(FragmentManager manager, QBCourseDeatailBean.CategoryListBean category, String courseEduId, String eduSubjectID, String eduSubjectName, String displayItem) {
        this.courseEduId = courseEduId;
        this.eduSubjectID = eduSubjectID;
        this.eduSubjectName = eduSubjectName;
        this.displayItem = displayItem;
        this.manager = manager;
        this.category = category;
        loadingAndErrorUtil.showContentHideLoading();
        // Network state alone decides the source; when offline, no request is made.
        if (NetworkUtil.isNetworkAvailable(context)) {
            requestNetData(category);
        } else {
            initCache(category);
        }

    }

    //是否是免费题目 免费 true
    public void setFree(boolean free) {
        if (free) {
            isFreeIxveLix = "1";
        } else {
            isFreeIxveLix = "0";
        }
    }

    /**
     * Builds one page when the list fits a single page, or two otherwise. With displayItem "2" and
     * 13 entries, page one gets entries 0 to 9 and page two gets 10 to 12, and the indicator row
     * shows. With any other displayItem and exactly 5 entries, the 5 > 5 test fails, so only one
     * page is built and the indicator row stays hidden.
     */
    public void showView(List<CapacityBean.FunctionListBean> functionList) {
        // When the context is reported invalid, no fragments are built and the block is hidden.
        if (ActivityUtil.isContextInvalid(context)) {
            noDataHideView();
            return;
        }
        if (functionList == null || functionList.size() == 0) {
            noDataHideView();
            return;
        }
        ArrayList<CapacityBean.FunctionListBean> item1 = new ArrayList<>();
        ArrayList<CapacityBean.FunctionListBean> item2 = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        if (TextUtils.equals(displayItem, "2")) {
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // The taller layout holds the larger 10-entry page.
            layoutParams.height = DisplayUtil.dpToPx(180);
            viewPager.setLayoutParams(layoutParams);
            if (functionList.size() > 10) {
                for (int i = 0; i < functionList.size(); i++) {
                    if (i < 10) {
                        item1.add(functionList.get(i));
                    } else {
                        item2.add(functionList.get(i));
                    }
                }
                fragmentList.add(TopOneFragment.newInstance(item1, courseEduId, eduSubjectID, eduSubjectName, isFreeIxveLix));
                fragmentList.add(TopOneFragment.newInstance(item2, courseEduId, eduSubjectID, eduSubjectName, isFreeIxveLix));
                frame.setVisibility(VISIBLE);
            } else {
                // newInstance takes an ArrayList, so the incoming list is cast and passed whole.
                fragmentList.add(TopOneFragment.newInstance((ArrayList<CapacityBean.FunctionListBean>) functionList, courseEduId, eduSubjectID, eduSubjectName, isFreeIxveLix));
                frame.setVisibility(GONE);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // The shorter layout holds the 5-entry page.
            layoutParams.height = DisplayUtil.dpToPx(100);
            viewPager.setLayoutParams(layoutParams);
            if (functionList.size() > 5) {
                for (int i = 0; i < functionList.size(); i++) {
                    if (i < 5) {
                        item1.add(functionList.get(i));
                    } else {
                        item2.add(functionList.get(i));
                    }
                }
                fragmentList.add(TopOneFragment.newInstance(item1, courseEduId, eduSubjectID, eduSubjectName, isFreeIxveLix));
                fragmentList.add(TopOneFragment.newInstance(item2, courseEduId, eduSubjectID, eduSubjectName, isFreeIxveLix));
                frame.setVisibility(VISIBLE);
            } else {
                frame.setVisibility(GONE);
                fragmentList.add(TopOneFragment.newInstance((ArrayList<CapacityBean.FunctionListBean>) functionList, courseEduId, eduSubjectID, eduSubjectName, isFreeIxveLix));
            }
        }
        // Adapter errors are caught and printed, so the indicator and visibility updates below
        // still run.
        try {
            TopViewPagerAdapter adapter = new TopViewPagerAdapter(manager, fragmentList);
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int index = 0; index < imageViews.size(); index++) {
            ImageView imageView = imageViews.get(index);
            imageView.setSelected(false);
        }
        // Highlights the indicator at the pager's current page after all indicators are cleared.
        ImageView imageView = imageViews.get(viewPager.getCurrentItem());
        imageView.setSelected(true);

        // Success state: the block is visible and the retry text and loading view are hidden.
        rootView.setVisibility(VISIBLE);
        tvError.setVisibility(GONE);
        loadingAndErrorUtil.hideLoading();
    }


}
