/*
 * Builds a one-line search bar in code: an EditText that takes the spare width and a padded text
 * button. The button click and the keyboard's search action both go through search, which hands
 * the trimmed text to the single OnSearchListener. Each text change and focus change of the field
 * is forwarded to the same listener. With no listener set, every event is dropped.
 */
package com.obdera.accmobile.httpcapture.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.accmobile.pad.R;

/**
 * 抓包列表的搜索框：输入框加“搜索”按钮；按钮或键盘的搜索键触发 onSearch，输入变化与焦点变化另行通知。
 */
public class SearchView extends LinearLayout {

    public EditText editText;
    public TextView searchButton;
    public OnSearchListener onSearchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Fixed resource ids let callers find both children by id and let the EditText save its
        // text when the view is recreated.
        editText.setId(R.id.search_input);
        editText.setSingleLine(true);
        editText.setHint("URL / method");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A width of 0 with weight 1 gives the field all the width the button does not take.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchButton = new TextView(context);
        searchButton.setId(R.id.search_button);
        searchButton.setText("搜索");
        // 12dp in pixels, e.g. 36 px at density 3.0, applied on all four sides.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        searchButton.setPadding(padding, padding, padding, padding);
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for the search action marks that action handled; every other
                // action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onSearchListener != null) {
                    // Passes the raw text without trimming, unlike onSearch.
                    onSearchListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onSearchListener != null) {
                    onSearchListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    public void search() {
        if (onSearchListener != null) {
            onSearchListener.onSearch(getQuery());
        }
    }

    public String getQuery() {
        // Surrounding spaces are dropped, e.g. "  GET " becomes "GET". An all-space field yields
        // an empty query, which is still passed to onSearch.
        return editText.getText().toString().trim();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        // Replaces any earlier listener; null stops all callbacks.
        this.onSearchListener = listener;
    }

    public interface OnSearchListener {
        void onSearch(String query);

        void onTextChanged(String newText);

        void onFocusChange(View view, boolean hasFocus);
    }
}
