/*
 * Lists material items passed in through the arguments in a non-refreshing LRecyclerView, or shows
 * a no-question notice when the list is null or empty. newInstance stores the list as a
 * Serializable, onCreate reads it back, and onInitView builds the list view from it.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.GraspAnvanceFragmentAdapter;
import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;

import java.util.ArrayList;

public class GraspAdvanceFragment extends BaseModelFragment {

    public Context activity;

    /**
     * Stays null when no arguments were supplied, which leads to the no-question notice.
     */
    public ArrayList<GraspAdvanceBean.MaterListBean> materialList;

    public static GraspAdvanceFragment newInstance(ArrayList<GraspAdvanceBean.MaterListBean> materList) {
        GraspAdvanceFragment fragment = new GraspAdvanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", materList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentLayout(LayoutRes2.grasp_advance_fragment_layout);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        titleBar.hideView();
        LRecyclerView recyclerView = (LRecyclerView) findView(ViewIdRes.grasp_advance_recyclerView);
        // Pull-to-refresh is off; the data comes only from the arguments and nothing here reloads
        // it.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (materialList != null && materialList.size() != 0) {
            GraspAnvanceFragmentAdapter fragmentAdapter = new GraspAnvanceFragmentAdapter(materialList);
            // The material adapter is wrapped in LRecyclerViewAdapter, as LRecyclerView expects.
            LRecyclerViewAdapter miniListAdapter = new LRecyclerViewAdapter(fragmentAdapter);
            recyclerView.setAdapter(miniListAdapter);
        } else {
            // Empty case: the base primary view shows a no-question title without a back button.
            this.primaryView.showView();
            this.primaryView.setTitleResId(StringResources.no_question);
            this.primaryView.setBackVisible(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast holds only if the stored value was the list given to newInstance.
            materialList = (ArrayList<GraspAdvanceBean.MaterListBean>) bundle.getSerializable("list");
        }
    }
}
