/*
 * Shows praise entries in a vertical RecyclerView from the my-praise layout. bindViews wraps the
 * praiseList field in a MyPraiseAdapter and adds a divider decoration, while init, loadData and
 * afterCreate do no work.
 */
package com.obdera.ixvelix.newexam.ui.evaluate_and_oraise;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.MyPraiseAdapter;
import com.obdera.ixvelix.newexam.entity.PraiseBean;
import com.obdera.ixvelix.newexam.others.DividerItemDecoration;

import app.exam.ViewIdRes;
import app.res3.LayoutRes2;

import java.util.ArrayList;

public class MyPraiseActivity extends BaseModelFragmentActivity {

    @Override
    public void configureWindow() {

        setContentView(LayoutRes2.newexam_activity_my_praise);

    }

    @Override
    public void init() {

    }

    /**
     * The adapter built in bindViews takes this field as its data source, so its contents must be
     * in place before bindViews runs.
     */
    public ArrayList<PraiseBean> praiseList;

    @Override
    public void bindViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIdRes.praise_recyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        MyPraiseAdapter adapter = new MyPraiseAdapter(praiseList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

    }

    @Override
    public void loadData() {

    }

    @Override
    public void afterCreate() {

    }
}
