/*
 * Shows a subject's quick-function entries as one or two pages in a ViewPager, with two dot
 * indicators. onCreate reads the function list and IDs from the arguments, and onInitView inflates
 * the layout and calls initViews, which calls setupPages. The display item sets both the page
 * height and the number of entries on the first page. Any remaining entries go on the second page.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.ixvelix.newexam.adapter.TopViewPagerAdapter;
import com.obdera.ixvelix.newexam.entity.CapacityBean.FunctionListBean;

import app.core.util.DisplayUtil;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;

/**
 * 题库顶部快捷功能，按页展示功能入口
 */


public class TopFunctionFragment extends BaseModelFragment {

    public String displayItem, eduSubjectName;
    public String courseEduId, eduSubjectId;
    public LinearLayout dotsLayout;
    public ViewPager viewPager;
    public ImageView firstDot, secondDot;
    /**
     * Always exactly the two dots from the layout, which matches the two-page limit in setupPages.
     */
    public ArrayList<ImageView> dotViews;
    public ArrayList<FunctionListBean> functionList;

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentLayout(LayoutRes2.topfuncation_fragment_layout);
        initViews();
    }

    public final void initViews() {
        titleBar.hideView();
        viewPager = (ViewPager) findViewCached(ViewIdRes.Top_ViewPager);
        dotsLayout = (LinearLayout) findViewCached(ViewIdRes.yd_LinearLayout);
        firstDot = (ImageView) findViewCached(ViewIdRes.yd_iv_one);
        secondDot = (ImageView) findViewCached(ViewIdRes.yd_iv_two);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);

        dotViews = new ArrayList<>();
        dotViews.add(firstDot);
        dotViews.add(secondDot);

        setupPages();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears every dot and then selects the one at the new position; this works only
                // because there are never more than two pages.
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setSelected(false);
                }
                dotViews.get(position).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void setupPages() {
        // With no functions, no adapter is set and no dot is selected, so the pager stays empty.
        if (functionList == null || functionList.size() == 0) {
            return;
        }
        ArrayList<FunctionListBean> firstFunctionList = new ArrayList<>();
        ArrayList<FunctionListBean> secongFunctionList = new ArrayList<>();
        ArrayList<Fragment> viewPagerFragmentList = new ArrayList<>();
        // Display item "2" uses a 180dp pager with 10 entries on the first page; any other value
        // uses 100dp with 5 entries per page.
        if(TextUtils.equals(displayItem, "2")){
            ViewGroup.LayoutParams linearParams = viewPager.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = DisplayUtil.dpToPx(180);// 控件的高强制设成180
            viewPager.setLayoutParams(linearParams); //使设置好的布局参数应用到ViewPager
            // More than 10 entries are split into entries 0 to 9 and all the rest. For example, 13
            // entries give pages of 10 and 3, and 25 give pages of 10 and 15. Then the dots are
            // shown.
            if (functionList.size() > 10) {
                for (int i = 0; i < functionList.size(); i++) {
                    if (i < 10) {
                        firstFunctionList.add(functionList.get(i));
                    } else {
                        secongFunctionList.add(functionList.get(i));
                    }
                }
                viewPagerFragmentList.add(TopOneFragment.newInstance(firstFunctionList, courseEduId, eduSubjectId, eduSubjectName, null));
                viewPagerFragmentList.add(TopOneFragment.newInstance(secongFunctionList, courseEduId, eduSubjectId, eduSubjectName, null));
                dotsLayout.setVisibility(View.VISIBLE);
            } else {
                viewPagerFragmentList.add(TopOneFragment.newInstance(functionList, courseEduId, eduSubjectId, eduSubjectName, null));
                dotsLayout.setVisibility(View.GONE);
            }
        }else{
            ViewGroup.LayoutParams linearParams = viewPager.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = DisplayUtil.dpToPx(100);// 控件的高强制设成100
            viewPager.setLayoutParams(linearParams); //使设置好的布局参数应用到ViewPager
            // The same split uses 5: 7 entries give pages of 5 and 2, while 5 or fewer make one
            // page and hide the dots.
            if (functionList.size() > 5) {
                for (int i = 0; i < functionList.size(); i++) {
                    if (i < 5) {
                        firstFunctionList.add(functionList.get(i));
                    } else {
                        secongFunctionList.add(functionList.get(i));
                    }
                }
                viewPagerFragmentList.add(TopOneFragment.newInstance(firstFunctionList, courseEduId, eduSubjectId, eduSubjectName, null));
                viewPagerFragmentList.add(TopOneFragment.newInstance(secongFunctionList, courseEduId, eduSubjectId, eduSubjectName, null));
                dotsLayout.setVisibility(View.VISIBLE);
            } else {
                dotsLayout.setVisibility(View.GONE);
                viewPagerFragmentList.add(TopOneFragment.newInstance(functionList, courseEduId, eduSubjectId, eduSubjectName, null));
            }
        }
        TopViewPagerAdapter viewpagerAdapter = new TopViewPagerAdapter(getChildFragmentManager(), viewPagerFragmentList);
        viewPager.setAdapter(viewpagerAdapter);
        // Selects the dot for the pager's current item, since no page-change callback reports the
        // first page.
        dotViews.get(viewPager.getCurrentItem()).setSelected(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so this fragment needs arguments; all
        // the string keys default to "".
        Bundle bundle = getArguments();
        displayItem = bundle.getString("displayItem", "");
        courseEduId = bundle.getString("courseEduID", "");
        eduSubjectId = bundle.getString("eduSubjectID", "");
        eduSubjectName = bundle.getString("eduSubjectName", "");
        functionList = (ArrayList<FunctionListBean>)bundle.getSerializable("functionList");
    }
}
