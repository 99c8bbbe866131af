/*
 * Full-screen panel that shows a parent question's type, HTML content and sub-question count, all
 * read from the fragment arguments. Views are looked up in onCreateView and filled in
 * onActivityCreated. The close button and a back-key listener set in onResume both go through
 * detachAndPop, which detaches this fragment with a bottom push animation and then pops the whole
 * back stack.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.res4.AnimRes;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import ui.theme.core.StatusBarTheme;

public class ParentQuestionFragment extends  Fragment  {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view fields are set by the time bindArguments uses them.
        bindArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.fragment_parent_all_content_old, container, false);
        closeButton = (ImageView) view.findViewById(ViewIdRes.iv_close);
        typeView = (TextView) view.findViewById(ViewIdRes.tv_parent_ques_type);
        contentView = (CommonContentView) view.findViewById(ViewIdRes.parent_ques_content);
        subCountView = (TextView) view.findViewById(ViewIdRes.tv_parent_sub_count);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume so the view's key listener receives the back key;
        // returning true on release consumes it.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    closeFragment(ParentQuestionFragment.this);
                    return true;
                }
                return false;
            }
        });

    }

    public static void closeFragment(ParentQuestionFragment fragment){
        fragment.detachAndPop();
    }
    public final void detachAndPop(){
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Custom animations must be set before detach so they apply to this transaction.
        ft.setCustomAnimations(AnimRes.push_bottom_in, AnimRes.push_bottom_out);
        ft.detach(this);
        // The commit allows state loss, so closing still works after the activity has saved its
        // state.
        ft.commitAllowingStateLoss();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, not only the one
        // holding this fragment.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public ImageView closeButton;
    public TextView typeView;
    public CommonContentView contentView;
    public TextView subCountView;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarTheme.getInstance().applyTheme(view, true);
    }

    public final void bindArguments(){
        // Expects arguments with keys type, content, subQuesCount and fromSource; a missing int
        // key reads as 0.
        String type = getArguments().getString("type");
        String content = getArguments().getString("content");
        int subCount = getArguments().getInt("subQuesCount");
        int fromSource = getArguments().getInt("fromSource");

        // Example: subCount 3 produces the hint 提示：该题目共有3问.
        subCountView.setText("提示：该题目共有"+subCount+"问");
        typeView.setText(type);
        contentView.setContentTextColor(ColorRes2.do_ques_black_1, -1);
        // fromSource is passed through with the HTML to choose how the content is sized.
        contentView.setContentHtmlWithSize(content, fromSource);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment(ParentQuestionFragment.this);
            }
        });
    }

}
