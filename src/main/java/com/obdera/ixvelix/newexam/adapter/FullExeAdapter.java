/*
 * Shows each FullExeBean.CenterListBean as a row with a cover image, a small icon and the centre
 * name. Rows chosen by their isBuy or isFree value have the cover and icon greyed. setCenters
 * swaps in the list and redraws all rows. onBindViewHolder reads that list by position and picks
 * the greying rule from UserSession.isRecommendOpen(). Taps go to the FullExeItemClickListener
 * with the bound row position.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.navigation.ViewUtils;
import app.user.UserSession;
import app.common.resource.ImageLoader;
import com.obdera.ixvelix.newexam.entity.FullExeBean;

import java.util.List;

public class FullExeAdapter extends RecyclerView.Adapter<FullExeAdapter.ViewHoder> {

    public List<FullExeBean.CenterListBean> centers;
    public Context context;
    public FullExeItemClickListener itemClickListener;

    /**
     * 添加数据
     */
    public void setCenters(List<FullExeBean.CenterListBean> centers) {
        // Held by reference. A null list counts as zero rows.
        this.centers = centers;
        notifyDataSetChanged();
    }

    /**
     * 设置item的点击事件
     */
    public void setItemClickListener(FullExeItemClickListener l) {
        this.itemClickListener = l;
    }

    //设置item点击事件
    public interface FullExeItemClickListener {
        void OnItemClick(View view, int position);
    }


    @Override
    public int getItemCount() {
        return centers == null ? 0 : centers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoder holder, final int position) {
        //标题
        holder.content.setText(centers.get(position).getCenterName());

        //加载图标
        ImageLoader.loadWithScaleType(holder.type, centers.get(position).getIdenImg(), 0, ImageView.ScaleType.CENTER_INSIDE);

        //加载图片
        ImageLoader.loadWithScaleType(holder.cover, centers.get(position).getCenterImg(), 0, ImageView.ScaleType.CENTER_INSIDE);

        // Any color filter on the two images is removed first, so the greying below depends only
        // on this row's bean and not on an earlier row this holder showed.
        holder.cover.clearColorFilter();
        holder.type.clearColorFilter();
        //判断是否置灰
        if (UserSession.isRecommendOpen()) {
            if (centers.get(position).getIsBuy() == 2) {
                //图标置灰
                ViewUtils.applySaturation(0, holder.cover);
                ViewUtils.applySaturation(0, holder.type);
            } else {
                ImageLoader.loadWithScaleType(holder.cover, centers.get(position).getCenterImg(), 0, ImageView.ScaleType.CENTER_INSIDE);
            }
        } else {
            if (centers.get(position).getIsFree() == 1) {
                //图标置灰
                ViewUtils.applySaturation(0, holder.cover);
                ViewUtils.applySaturation(0, holder.type);
            } else {
                //图标不置灰的情况
                ImageLoader.loadWithScaleType(holder.cover, centers.get(position).getCenterImg(), 0, ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        // Passes the position captured at bind time. The listener is called without a check, so it
        // must be set before rows are tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里用接口回调的方式实现了item的点击事件
                itemClickListener.OnItemClick(view, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();

        // The row is inflated against the parent without attaching it, so it gets layout params
        // from the RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(LayoutRes2.newexam_fullexe_adapter_item, parent, false);
        return new ViewHoder(rootView);
    }

    public class ViewHoder extends RecyclerView.ViewHolder {

        public final ImageView cover;
        public final ImageView type;
        public final TextView content;

        public ViewHoder(@NonNull View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(ViewIdRes.fullexe_conver);
            type = (ImageView) itemView.findViewById(ViewIdRes.fullexe_type);
            content = (TextView) itemView.findViewById(ViewIdRes.fullexe_content);
        }
    }
}
