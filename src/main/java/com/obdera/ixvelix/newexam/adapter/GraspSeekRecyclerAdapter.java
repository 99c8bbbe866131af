/*
 * Shows a list of strings in a RecyclerView, each row with a text and a delete icon, and reports
 * taps on the row or on the icon to an IntCallback by row position. setHistory copies the given
 * entries into the adapter's own list and then refreshes every row, so later changes to the
 * caller's list show only after setHistory is called again. The click handlers call the listener
 * with no null check, so setListener is expected to run before any row can be tapped.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.nav.IntCallback;

import java.util.ArrayList;
import java.util.List;

public class GraspSeekRecyclerAdapter extends RecyclerView.Adapter<GraspSeekRecyclerAdapter.ViewHolder> {
	/**
	 * Created once in the constructor and never replaced; setHistory only clears and refills it,
	 * so the adapter keeps its own copy of the entries.
	 */
	private List<String> history;
	private IntCallback listener;

	public GraspSeekRecyclerAdapter() {
		history = new ArrayList<>();
	}

	/**
	 * A null argument empties the list, so the view then shows zero rows instead of failing.
	 */
	public void setHistory(List<String> history) {
		if (history != null) {
			this.history.clear();
			this.history.addAll(history);

		} else {
			this.history.clear();
		}
		notifyDataSetChanged();
	}

	public void setListener(IntCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return history == null ? 0 : history.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.getContentText().setText(history.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onSelected(position);
			}
		});
		holder.getDeleteIcon().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onRemoved(position);
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = View.inflate(parent.getContext(),
				LayoutRes2.grasp_seek_recycler_item, null);
		return new ViewHolder(root);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView contentText;
		private final ImageView deleteIcon;

		public ViewHolder(View root) {
			super(root);
			contentText = (TextView) root.findViewById(ViewIdRes.grasp_search_tv_content);
			deleteIcon = (ImageView) root.findViewById(ViewIdRes.grasp_search_iv_delete);
		}

		public TextView getContentText() {
			return this.contentText;
		}

		public ImageView getDeleteIcon() {
			return this.deleteIcon;
		}
	}
}
