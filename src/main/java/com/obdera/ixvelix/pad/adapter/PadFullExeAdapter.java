/*
 * Lists full mock exam centres, each row showing a centre name and a cover image, with zero
 * saturation applied to some covers. Which covers get it depends on UserSession.isRecommendOpen().
 * When that is true, centres with isBuy equal to 2 get it; otherwise, centres with isFree equal to
 * 1 do. setCenters stores the given list and rebinds. A click hands only the view and the position
 * to the listener.
 */
package com.obdera.ixvelix.pad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.FullExeBean;

import app.user.UserSession;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.navigation.ViewUtils;

import java.util.List;

/**
 * 全真演练列表适配器
 */
public class PadFullExeAdapter extends RecyclerView.Adapter<PadFullExeAdapter.ViewHoder> {

    private FullExeClickListener listener;
    private Context context;
    private List<FullExeBean.CenterListBean> centers;

    public void setCenters(List<FullExeBean.CenterListBean> centers) {
        this.centers = centers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FullExeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before setCenters supplies data.
        return centers == null ? 0 : centers.size();
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        holder.contentView.setText(centers.get(position).getCenterName());
        // Clearing the colour filter first resets a recycled cover before the saturation rule is
        // applied again. Otherwise a cover treated for an earlier centre would carry that look
        // over.
        holder.coverView.clearColorFilter();
        if (UserSession.isRecommendOpen()) {
            if (centers.get(position).getIsBuy() == 2) {
                ViewUtils.applySaturation(0, holder.coverView);
            }
        } else {
            if (centers.get(position).getIsFree() == 1) {
                ViewUtils.applySaturation(0, holder.coverView);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not null-checked here, so setOnItemClickListener must be called
                // before any row can be clicked.
                listener.OnItemClick(v, position);
            }
        });
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_fullexe_adapter_item, parent, false);
        return new ViewHoder(view);
    }

    public class ViewHoder extends RecyclerView.ViewHolder {
        private final ImageView coverView;
        private final TextView contentView;

        public ViewHoder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(ViewIdRes.fullexe_conver);
            contentView = (TextView) itemView.findViewById(ViewIdRes.fullexe_content);
        }
    }

    public interface FullExeClickListener {
        void OnItemClick(View view, int position);
    }
}
