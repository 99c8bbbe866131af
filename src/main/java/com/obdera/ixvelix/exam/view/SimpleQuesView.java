/*
 * Renders a question read-only as a vertical stack: child 0 holds the HTML stem and each later
 * child one option, ordered by sequence. loadData reuses the rows it already has across calls,
 * rebinding, hiding or appending option rows so that the visible rows match the new question.
 * Touches are intercepted at this layout, so the rows never get them.
 */
package com.obdera.ixvelix.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.core.util.StringUtils;
import app.briderix.resource.DimenRes2;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 只读展示题干与选项的简单题目View
 */
public class SimpleQuesView extends LinearLayout {

	public static final String TAG = SimpleQuesView.class.getSimpleName();

	public Context context;

	public CommonContentView contentView;
	public List<Option> options = new ArrayList<Option>();
	/**
	 * Pixel offset read from a dimension resource; it pads all four sides of the stem and the left
	 * and right of each option row.
	 */
	public int contentPadding;

	public SimpleQuesView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public final void initView() {
		contentPadding = getResources().getDimensionPixelOffset(
				DimenRes2.common_content_small_padding
		);
		setOrientation(LinearLayout.VERTICAL);
		setEnabled(true);
	}

	// 加载数据
	public void loadData(Question data) {
		if(data == null){
			return;
		}
		//queesitonId 检查
		final String tag = (String) getTag();
		if(StringUtils.isNotEmpty(tag) && tag.equals(data.getId())){
			Logger.debug(TAG,"loadData: "+" has already init quesId = "+data.getId());
			return;
		}
		// 1. 加载题干
		if(contentView == null) {
			contentView = new CommonContentView(context);
			contentView.setPadding(contentPadding,contentPadding,contentPadding,contentPadding);
			addView(contentView);
		}
		contentView.setContentHtml(data.getContent());
        ArrayList<Option> opptions = (ArrayList<Option>) data.getOptions();
        // Sorts the options in ascending order of sequence.
        Collections.sort(opptions,new Comparator<Option>(){
            @Override
            public int compare(Option lhs, Option rhs) {
                return lhs.getSequence() - rhs.getSequence();
            }
        });
		final int childCount = getChildCount();
		// 2.加载答案
		if(childCount == 1){
			for (Option option : opptions) {
				CommonContentView child = new CommonContentView(context);
				child.setContentHtml(option.getValue()+"."+option.getOption());
				child.setPadding(contentPadding,0,contentPadding,0);
				addView(child);
			}
		}else if(opptions.size() > 0){
			// Rows available for options, not counting the stem at index 0.
			int usableChildCount = childCount - 1;
			if(usableChildCount == opptions.size()){
				for (int i = 1; i < childCount; i++) {
					Option option = opptions.get(i-1);
					CommonContentView child =  (CommonContentView) getChildAt(i);
					child.setVisibility(VISIBLE);
					child.setContentHtml(option.getValue()+"."+option.getOption());
				}
			}else if(usableChildCount > opptions.size()){
				for (int i = 1; i < childCount; i++) {
					if(( i-1) < opptions.size()){
						Option option = opptions.get(i-1);
						CommonContentView child =  (CommonContentView) getChildAt(i);
						child.setVisibility(VISIBLE);
						child.setContentHtml(option.getValue()+"."+option.getOption());
					}else{
						getChildAt(i).setVisibility(GONE);
					}
				}
			}else{
				// Fewer rows than options. Example: with 2 rows and 4 options, rows 1 and 2 are
				// rebound and two new rows are appended for options 2 and 3.
				for (int i = 0; i < opptions.size(); i++) {
					Option option = opptions.get(i);
					CommonContentView child;
					if(i+1 < childCount){
						child =  (CommonContentView) getChildAt(i+1);
						child.setVisibility(VISIBLE);
					}else{
						child = new CommonContentView(context);
						child.setPadding(contentPadding,0,contentPadding,0);
						addView(child);
					}
					child.setContentHtml(option.getValue()+"."+option.getOption());
				}
			}
		}else{
			// With no options, every option row is hidden and only the stem stays visible.
			if(childCount > 1) {
				for (int i = 1; i < childCount; i++) {
					getChildAt(i).setVisibility(GONE);
				}
			}
		}
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	
	// 拦截全部触摸事件，子View不响应
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true claims every touch at this layout, so the option rows do not receive
		// them.
		return true;
	}
}
