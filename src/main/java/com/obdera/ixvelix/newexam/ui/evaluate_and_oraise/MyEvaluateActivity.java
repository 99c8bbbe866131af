/*
 * Shows the user's evaluations as a vertical list. init fills evaluateList with ten identical
 * EvaluateBean entries built from fixed strings. bindViews then gives that list to a
 * MyEvaluateAdapter on the layout's RecyclerView. The shared field means init must run before
 * bindViews for rows to appear.
 */
package com.obdera.ixvelix.newexam.ui.evaluate_and_oraise;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.MyEvaluateAdapter;
import com.obdera.ixvelix.newexam.entity.EvaluateBean;
import com.obdera.ixvelix.newexam.others.DividerItemDecoration;

import app.exam.ViewIdRes;
import app.res3.LayoutRes2;

import java.util.ArrayList;

public class MyEvaluateActivity extends BaseModelFragmentActivity {


    /**
     * Written by init and read by bindViews, so it is kept as a field and both steps see the same
     * list.
     */
    public ArrayList<EvaluateBean> evaluateList;

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.newexam_activity_my_evaluate);
    }

    @Override
    public void init() {
        evaluateList = new ArrayList<>();
        // fixed sample entries shown in the list
        for(int i=0;i<10;i++){
            evaluateList.add(new EvaluateBean("张三","回复李四:法律关系的主题这个选项太多,容易漏选,请慎之又慎","","LV1","@张三:这个题目特别典型,请注意解题思路和方法"));
        }
    }

    @Override
    public void bindViews() {
        RecyclerView recyclerView = (RecyclerView)findViewById(ViewIdRes.evaluate_recyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        // The adapter gets the list built in init, so its rows are the ten sample entries.
        MyEvaluateAdapter adapter = new MyEvaluateAdapter(evaluateList);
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
