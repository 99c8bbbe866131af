/*
 * Shows past-year papers with their name and labeled difficulty, practice count and year, and
 * reports a tapped row's view and position to an OnPaperClickListener. setPaperList stores the
 * list by reference without notifying the adapter, so the caller refreshes the view after changing
 * it. A null list gives zero rows.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.OverYearListBean;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.List;

public class OverYearAdapter extends RecyclerView.Adapter<OverYearAdapter.ViewHolder> {
	private List<OverYearListBean> paperList;
	private OnPaperClickListener listener;

	public void setPaperList(List<OverYearListBean> paperList) {
		this.paperList = paperList;
	}

	public void setListener(OnPaperClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.newexam_over_year_paper_item, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		OverYearListBean yearListBean = paperList.get(position);
		holder.nameView.setText(yearListBean.getPaperViewName());
		// Each label is built by string concatenation. For example, a difficulty of 3 gives
		// "难度:3", and a null value shows as "难度:null".
		holder.difficultView.setText("难度:" + yearListBean.getPaperDifficult());
		holder.practiceView.setText("训练次数:" + yearListBean.getPracticeNum());
		holder.yearView.setText("年份:" + yearListBean.getPaperYear());
		// The listener is called without a null check, so setListener must run before rows can be
		// tapped. The position is the one captured when the row was bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(v, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return paperList == null ? 0 : paperList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * These fields are public so onBindViewHolder can set them directly without getters.
		 */
		public TextView nameView;
		public TextView difficultView;
		public TextView practiceView;
		public TextView yearView;

		public ViewHolder(View root) {
			super(root);
			nameView = (TextView) root.findViewById(ViewIdRes.tv_name);
			difficultView = (TextView) root.findViewById(ViewIdRes.tv_hard);
			practiceView = (TextView) root.findViewById(ViewIdRes.tv_times);
			yearView = (TextView) root.findViewById(ViewIdRes.tv_year);
		}
	}

	public interface OnPaperClickListener {
		void onItemClick(View view, int position);
	}
}
