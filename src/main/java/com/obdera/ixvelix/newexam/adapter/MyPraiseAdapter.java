/*
 * Adapter for a list of praise entries, inflating rows that have header, name, by, level and date
 * views. The row count follows the size of the list passed to the constructor. onBindViewHolder
 * reads no field of the entries: it builds a color span from the stored context and only sets a
 * LinkMovementMethod on the by view, so clickable spans in that text can respond to taps.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.PraiseBean;

import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;

public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.ViewHoder> {
	/**
	 * Held by reference from the constructor. A null list gives zero rows.
	 */
	private ArrayList<PraiseBean> praises;
	private Context context;

	public MyPraiseAdapter(ArrayList<PraiseBean> praises) {
		this.praises = praises;
	}

	@Override
	public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Saved here so onBindViewHolder can resolve the color resource, because holders are
		// always created before they are bound.
		this.context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(LayoutRes2.newexam_mypraiseadapter, parent, false);
		ViewHoder viewHoder = new ViewHoder(view);
		return viewHoder;
	}

	@Override
	public void onBindViewHolder(ViewHoder holder, int position) {
		ForegroundColorSpan colorSpanuid = new ForegroundColorSpan(context.getResources().getColor(ColorRes2.colorSkyBule));

		holder.getByView().setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public int getItemCount() {
		return praises == null ? 0 : praises.size();
	}

	/**
	 * Finds five child views in the inflated row, and only the by view is exposed through a
	 * getter.
	 */
	public class ViewHoder extends RecyclerView.ViewHolder {
		private final ImageView headerView;
		private final TextView nameView;
		private final TextView byView;
		private final TextView levelView;
		private final TextView dateView;

		public ViewHoder(View rootView) {
			super(rootView);
			headerView = (ImageView) rootView.findViewById(ViewIdRes.iv_praise_header);
			nameView = (TextView) rootView.findViewById(ViewIdRes.tv_praise_name);
			byView = (TextView) rootView.findViewById(ViewIdRes.tv_praise_by);
			levelView = (TextView) rootView.findViewById(ViewIdRes.level_tv);
			dateView = (TextView) rootView.findViewById(ViewIdRes.tv_praise_date);
		}

		public TextView getByView() {
			return byView;
		}
	}
}
