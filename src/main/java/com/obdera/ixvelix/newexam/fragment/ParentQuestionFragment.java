/*
 * Shows the stem of a compound question as an overlay: its type label, HTML content and, for
 * non-choice sources, a sub-question count. onCreateView binds the views. onActivityCreated fills
 * them from the arguments type, content, fromSource and subQuesCount. onResume gives the view
 * focus so the back key closes it, and closing detaches the fragment with a slide-out animation
 * and empties the back stack. Night styling follows fromSource, not the device setting.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.res4.AnimRes;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import skin.manager.SkinManager;
import exam.type.ExamTypeCheck;

import ui.theme.core.StatusBarTheme;

public class ParentQuestionFragment extends Fragment {


    /**
     * Read from the arguments in renderContent; it decides sub-count visibility, night styling and
     * content rendering, so isNightMode is only meaningful after renderContent has run.
     */
    public int fromSource;
    public TextView typeText;
    public CommonContentView contentView;
    public ImageView closeButton;
    public TextView subCountText;
    public LinearLayout container;
    public RelativeLayout titleLayout;

    public final void renderContent() {
        // Requires arguments to be set; they are read without a null check.
        String typeString = getArguments().getString("type");
        String contentString = getArguments().getString("content");

        fromSource = getArguments().getInt("fromSource");
        final int subQuesCount = getArguments().getInt("subQuesCount");

        // Choice-type sources hide the sub-question counter; the text is still set below.
        if (ExamTypeCheck.isChoiceFamily(fromSource)) {
            subCountText.setVisibility(View.GONE);
        } else {
            subCountText.setVisibility(View.VISIBLE);
        }

        subCountText.setText("提示：该题目共有" + subQuesCount + "问");
        typeText.setText(typeString);

        final String contentBackColor;
        // In night mode the HTML content gets an explicit background colour; otherwise null is
        // passed.
        if (isNightMode()) {
            contentBackColor = getResources().getString(StringResources.color_ececec);
        } else {
            contentBackColor = null;
        }

        contentView.renderHtml(contentString, contentBackColor, fromSource);
        // Sets the skin-based background. For night sources, applyNightTheme below replaces it
        // because it runs afterwards.
        setContainerBackground(getContext(), container);
        //设置关闭按钮
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFragment(ParentQuestionFragment.this);
            }
        });

        if (isNightMode()) {
            applyNightTheme();
        }
    }

    public boolean isNightMode() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    /**
     * 设置依附容器的背景色
     */
    public final void setContainerBackground(Context view, LinearLayout container) {
        // A custom skin selects the night content background; otherwise the normal one.
        if (SkinManager.getInstance().isCustomSkin()) {
            container.setBackgroundColor(view.getResources().getColor(ColorRes2.common_content_bg_color_night));
        } else {
            container.setBackgroundColor(view.getResources().getColor(ColorRes2.common_content_bg_color));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because onCreateView has already bound every view renderContent touches.
        renderContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.fragment_parent_all_content, container, false);
        closeButton = (ImageView) view.findViewById(ViewIdRes.iv_close);
        typeText = (TextView) view.findViewById(ViewIdRes.tv_parent_ques_type);
        contentView = (CommonContentView) view.findViewById(ViewIdRes.parent_ques_content);
        subCountText = (TextView) view.findViewById(ViewIdRes.tv_parent_sub_count);
        this.container = (LinearLayout) view.findViewById(ViewIdRes.ll_parent_cotainer);
        this.titleLayout = (RelativeLayout) view.findViewById(ViewIdRes.rl_parent_title);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and focused, or its key listener would not receive Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Back closes the overlay and is consumed; every other key
                // event returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
                    if (getActivity() != null) {
                        try {
                            dismissFragment(ParentQuestionFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarTheme.getInstance().apply(view, true);
    }

    /**
     * 关闭Fragment
     */
    public static void dismissFragment(ParentQuestionFragment fragment) {
        // Static entry point for the close button and back key; it delegates to closeSelf.
        fragment.closeSelf();
    }

    /**
     * 关闭自己
     */
    public final void closeSelf() {
        // Nothing happens once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        mTransaction.setCustomAnimations(AnimRes.push_bottom_in, AnimRes.push_bottom_out);
        mTransaction.detach(this);
        // Allowing state loss lets the overlay close even after the activity has saved its state.
        mTransaction.commitAllowingStateLoss();
        // A null name with the inclusive flag pops every back-stack entry, not only this
        // overlay's.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 切换为夜间主题
     */
    public final void applyNightTheme() {

        // Relies on the views bound in onCreateView. It restyles the close icon, title, counter
        // and HTML content, and overrides the container colour chosen by setContainerBackground.
        closeButton.setImageResource(DrawableIds.kc_btn_close);
        typeText.setTextColor(getResources().getColor(ColorRes2.black_222222));
        typeText.setTextSize(18);
        container.setBackgroundColor(getResources().getColor(ColorRes2.color_39455c));

        titleLayout.setBackgroundColor(getResources().getColor(ColorRes2.white_ffffff));


        subCountText.setTextSize(13);
        subCountText.setTextColor(getResources().getColor(ColorRes2.color_c1c1c1));


        contentView.setTextSizeValue(14);
        contentView.setContentTextColor(ColorRes2.text_color_e6e6e6, 1);

        contentView.setNormalBackgroundColorValue(getResources().getColor(ColorRes2.color_39455c));

        contentView.setWebContent(getResources().getString(StringResources.smart_color_39455c), getResources().getString(StringResources.smart_color_ececec));
    }
}
