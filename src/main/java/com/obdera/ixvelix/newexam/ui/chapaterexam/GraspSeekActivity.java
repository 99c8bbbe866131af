/*
 * Lets the user type a keyword or pick one from a per-user search history, then opens
 * GraspSeekDetailsActivity with it. History lives in ExamRecordDao keyed by
 * UserSession.getUusid(). onResume re-queries it into searchHistory, and showHistory pushes it to
 * the adapter and toggles the empty view. performSearch saves the keyword and forwards it with the
 * GraspAdvanceBean received from the intent, then clears the box and hides the keyboard. Row taps
 * and row deletions come back through the adapter's IntCallback and reuse performSearch and
 * showHistory.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.GraspSeekRecyclerAdapter;
import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import exam.db.ExamRecordDao;
import app.exam.nav.IntCallback;
import app.core.framework.util.ToastUtil2;

import java.util.List;

/**
 * 掌握度进阶-搜索界面
 */

public class GraspSeekActivity extends com.obdera.baselib.activity.BaseModelFragmentActivity {

    public TextView backButton;
    public ImageView clearIcon;
    public EditText searchEdit;
    public TextView errorView, clearAllView;
    public LRecyclerView recyclerView;
    /**
     * Local copy of the stored history. Index p from the adapter callbacks indexes into it, so it
     * must match what was last passed to showHistory.
     */
    public List<String> searchHistory;
    public GraspSeekRecyclerAdapter adapter;

    /**
     * Null if the launcher sent none; it is only forwarded to the details page, never read here.
     */
    public GraspAdvanceBean advanceBean;

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_grasp_seek);
    }

    @Override
    public void init() {
        advanceBean = (GraspAdvanceBean) getIntent().getSerializableExtra("GraspAdvanceBean");

    }

    @Override
    public void bindViews() {
        headerView.hideView();
        backButton = findViewById(ViewIdRes.newexam_grasp_iv_right_btn);
        clearIcon = findViewById(ViewIdRes.newexam_grasp_iv_cancle_icon);
        searchEdit = findViewById(ViewIdRes.newexam_grasp_et_search_words);
        errorView = findViewById(ViewIdRes.newexam_grasp_errorView);
        clearAllView = findViewById(ViewIdRes.tv_clear_all_search_record);
        recyclerView = findViewById(ViewIdRes.newexam_grasp_recyclerView);

        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        adapter = new GraspSeekRecyclerAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh and load-more are disabled; the whole history is set at once through
        // showHistory.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void loadData() {

        // Uses the views found in bindViews, which must have run first or these calls throw
        // NullPointerException.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        clearAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage is cleared first and then re-read instead of emptying the list locally,
                // so the view shows what the DAO holds.
                ExamRecordDao.deleteSearchHistoryByUser(UserSession.getUusid());
                searchHistory = ExamRecordDao.querySearchHistory(UserSession.getUusid());
                showHistory(searchHistory);
            }
        });

        //键盘搜索键
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down runs the search but still falls through to return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    performSearch();

                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Delete on key-down always removes the last character, wherever the cursor
                    // is, and moves the cursor to the end; for example, "abc" with the cursor
                    // after "a" becomes "ab". That event is consumed, while the matching key-up is
                    // not.
                    String words = searchEdit.getText().toString();
                    if (words.length() > 0) {
                        String word = words.substring(0, words.length() - 1);
                        searchEdit.setText(word);
                        searchEdit.setSelection(word.length());
                    }else {
                        searchEdit.setText("");
                    }
                    return true;
                }
                // Other key events return false, leaving them to the default handling as well.
                return false;
            }
        });


        if (adapter != null) {
            adapter.setListener(new IntCallback() {
                @Override
                public void onSelected(int p) {
                    // The check only guards against an empty or missing list; p is assumed to be a
                    // valid index into it.
                    if (searchHistory != null && searchHistory.size() > 0) {
                        // Filling the box first lets performSearch read, save and forward the
                        // chosen entry as if it had been typed.
                        searchEdit.setText(searchHistory.get(p));
                        performSearch();
                    }
                }

                @Override
                public void onRemoved(int p) {
                    if (searchHistory != null && searchHistory.size() > 0) {
                        // Removes the entry from storage and from the local list, then re-renders
                        // without a new query.
                        ExamRecordDao.deleteSearchHistory(searchHistory.get(p), UserSession.getUusid());
                        searchHistory.remove(p);
                        showHistory(searchHistory);
                    }
                }
            });
        }

    }

    public final void performSearch() {
        // Trimmed, so whitespace-only input counts as empty and gets the toast.
        String s = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            //保存搜索关键字
            ExamRecordDao.saveSearchHistory(s, UserSession.getUusid());

            // The keyword is saved before launching, so the onResume query on return already
            // includes it.
            Intent intent = new Intent(GraspSeekActivity.this, GraspSeekDetailsActivity.class);
            intent.putExtra("GraspAdvanceBean", advanceBean);
            intent.putExtra("searchText", s);
            GraspSeekActivity.this.startActivity(intent);

            //clear
            searchEdit.setText("");
            //hide keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        } else {
            ToastUtil2.showToast(this, "搜索内容不能为空");
        }
    }

    /**
     * errorView acts as the empty-history message and clearAllView as the clear-all action, shown
     * in opposite cases. The adapter gets the list even when it is null or empty.
     */
    public final void showHistory(List<String> searchHistory) {
        //更新搜索历史
        if (searchHistory != null && searchHistory.size() > 0) {
            errorView.setVisibility(View.GONE);
            clearAllView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.VISIBLE);
            clearAllView.setVisibility(View.GONE);
        }
        adapter.setHistory(searchHistory);
    }

    @Override
    public void onResume() {
        super.onResume();

        //查询搜索历史
        searchHistory = ExamRecordDao.querySearchHistory(UserSession.getUusid());
        // Re-read on every resume, so keywords saved in GraspSeekDetailsActivity also appear on
        // return.
        showHistory(searchHistory);
    }
}
