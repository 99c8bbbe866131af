/*
 * Lists the knowledge points whose names contain a keyword, drawn from the GraspAdvanceBean passed
 * in the intent. bindViews filters with the intent's keyword right away. performSearch lets the
 * user search again on the same screen and saves each new keyword to the same per-user history
 * that GraspSeekActivity reads. updateList gathers matches from the four level lists with
 * filterByKeyword and shows errorLayout when none match. All filtering is done locally on the
 * bean, without a network request.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.GraspAnvanceFragmentAdapter;
import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;

import app.user.UserSession;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import exam.db.ExamRecordDao;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 掌握度进阶-搜索详情界面
 */

public class GraspSeekDetailsActivity extends com.obdera.baselib.activity.BaseModelFragmentActivity {

    public TextView backButton;
    public ImageView clearIcon;
    public EditText searchEdit;
    public RelativeLayout errorLayout;
    public RecyclerView recyclerView;
    public GraspAdvanceBean advanceBean;
    /**
     * Initial keyword from the intent; null if none was sent.
     */
    public String keyword;
    public GraspAnvanceFragmentAdapter adapter;

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_grasp_seek_details);
    }

    @Override
    public void init() {
        advanceBean = (GraspAdvanceBean) getIntent().getSerializableExtra("GraspAdvanceBean");
        keyword = getIntent().getStringExtra("searchText");
    }

    @Override
    public void bindViews() {
        headerView.hideView();
        backButton = findViewById(ViewIdRes.newexam_grasp_iv_right_btn);
        clearIcon = findViewById(ViewIdRes.newexam_grasp_iv_cancle_icon);
        searchEdit = findViewById(ViewIdRes.newexam_grasp_et_search_words);
        recyclerView = findViewById(ViewIdRes.newexam_grasp_recyclerView);
        errorLayout = findViewById(ViewIdRes.grasp_seek_error_relative);

        // The adapter must exist before updateList at the end of this method, which hands it the
        // first filtered results.
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        adapter = new GraspAnvanceFragmentAdapter();
        recyclerView.setAdapter(adapter);

        //更新列表
        updateList(keyword);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void loadData() {

        // Needs the views from bindViews to be assigned already.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });

        //键盘搜索键
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down searches but returns false, leaving the key to default
                // handling too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //关键字搜索

                    performSearch();


                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // min and max make a reversed selection work. Delete removes the selection
                        // or, with a plain cursor, the character before it: a cursor at 3 gives
                        // start 2 and end 3, deleting one character; a selection from 5 back to 2
                        // deletes indices 2 to 4; a cursor at 0 deletes nothing.
                        int start = Math.min(searchEdit.getSelectionStart(), searchEdit.getSelectionEnd());
                        int end = Math.max(searchEdit.getSelectionStart(), searchEdit.getSelectionEnd());
                        if (start == end && start > 0) {
                            start--;
                        }
                        if (start >= 0 && start < end) {
                            searchEdit.getText().delete(start, end);
                        }
                    }
                    // Both key-down and key-up of Delete are consumed, so the default deletion
                    // never runs as well.
                    return true;
                }
                return false;
            }
        });
    }

    public final void performSearch() {
        // Trimmed, so whitespace-only input is rejected with the toast.
        String s = searchEdit.getText().toString().trim();
        // Unlike in GraspSeekActivity, results refresh in place and the typed text stays in the
        // box.
        if (!TextUtils.isEmpty(s)) {
            //保存搜索关键字
            ExamRecordDao.saveSearchHistory(s, UserSession.getUusid());
            //更新列表
            updateList(s);

            //hide keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        } else {
            ToastUtil2.showToast(this, "搜索内容不能为空");
        }
    }

    public final void updateList(String s) {
        // Matches keep level order (poor, then fair, good and excellent). A null bean yields an
        // empty list and shows the error view.
        List<GraspAdvanceBean.MaterListBean> beanList = new ArrayList<>();
        if (advanceBean != null) {
            beanList.addAll(filterByKeyword(advanceBean.getPoorMaterList(), s));
            beanList.addAll(filterByKeyword(advanceBean.getFairMaterList(), s));
            beanList.addAll(filterByKeyword(advanceBean.getGoodMaterList(), s));
            beanList.addAll(filterByKeyword(advanceBean.getExcellentMaterList(), s));
        }

        // errorLayout is the no-result view, shown only when nothing matched.
        if (beanList.size() > 0) {
            errorLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setBeans(beanList);
        }
    }

    /**
     * 根据关键字过滤数据
     *
     * @param materList 待过滤列表
     * @param keyword   搜索关键字
     * @return 过滤后的数据
     */
    public final List<GraspAdvanceBean.MaterListBean> filterByKeyword(List<GraspAdvanceBean.MaterListBean> materList, String keyword) {
        List<GraspAdvanceBean.MaterListBean> result = new ArrayList<>();
        // An input list that ListUtil.isEmpty reports as empty yields a new empty result.
        if (!ListUtil.isEmpty(materList)) {
            for (GraspAdvanceBean.MaterListBean materListBean : materList) {
                // Matching is a case-sensitive substring test on getPointName. Null items and
                // empty names are skipped, and an empty keyword matches every remaining item.
                if (materListBean != null && !TextUtils.isEmpty(materListBean.getPointName())
                        && materListBean.getPointName().contains(keyword)) {
                    result.add(materListBean);
                }
            }
        }

        return result;
    }

}
