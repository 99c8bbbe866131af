/*
 * Binds knowledge point report entries to rows that show a name, a star rating and two circular
 * progress views for mastery before and after. The constructor keeps the given list by reference,
 * and no method replaces it. Every value except the name arrives as a string and is parsed with
 * Float.parseFloat during binding, so a null value throws NullPointerException and a non-numeric
 * one throws NumberFormatException on the binding pass. The context captured in onCreateViewHolder
 * is used only to get the inflater.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.QustionReportBean;
import com.obdera.ixvelix.newexam.widget.LoadingCircleView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.List;

public class KnowledgeViewAdapter extends RecyclerView.Adapter<KnowledgeViewAdapter.PointViewHolder> {
	private List<QustionReportBean.ReportDataBean.PointsReportBean> pointList;
	private Context context;

	public KnowledgeViewAdapter(List<QustionReportBean.ReportDataBean.PointsReportBean> pointList) {
		this.pointList = pointList;
	}

	@Override
	public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The context is taken from the parent each time a holder is created, so it is set before
		// any bind call can run.
		this.context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(LayoutRes2.newexam_answer_result_graspchang_item, parent, false);
		PointViewHolder holder = new PointViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(PointViewHolder holder, int position) {
		holder.getNameView().setText(pointList.get(position).getPointName());
		// The rating string is parsed directly into the star count, for example "3.5" gives 3.5f.
		holder.getStarBar().setRating(Float.parseFloat(pointList.get(position).getPointLevel()));
		// Old and new mastery strings are parsed the same way and passed unchanged to setProgress,
		// with no scaling or clamping here.
		holder.getOldLevelView().setProgress(Float.parseFloat(pointList.get(position).getBeforeMastery()));
		holder.getNewLevelView().setProgress(Float.parseFloat(pointList.get(position).getNewMastery()));
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so no bind call can reach the list.
		return pointList == null ? 0 : pointList.size();
	}


	public class PointViewHolder extends RecyclerView.ViewHolder {

		private TextView nameView;
		private RatingBar starBar;
		private LoadingCircleView oldLevelView;
		private LoadingCircleView newLevelView;

		public PointViewHolder(View root) {
			super(root);
			nameView = (TextView) root.findViewById(ViewIdRes.grasp_point_name);
			starBar = (RatingBar) root.findViewById(ViewIdRes.grasp_point_star);
			oldLevelView = (LoadingCircleView) root.findViewById(ViewIdRes.grasp_point_old_level);
			newLevelView = (LoadingCircleView) root.findViewById(ViewIdRes.grasp_point_new_level);
		}

		public TextView getNameView() {
			return nameView;
		}

		public RatingBar getStarBar() {
			return starBar;
		}

		public LoadingCircleView getOldLevelView() {
			return oldLevelView;
		}

		public LoadingCircleView getNewLevelView() {
			return newLevelView;
		}
	}

}
