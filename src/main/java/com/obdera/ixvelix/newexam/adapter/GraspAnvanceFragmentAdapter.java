/*
 * Lists exam points for the mastery page. Each row shows the point name, a RatingBar set from the
 * point level, and a mastery label whose text and colour come from grapType. The list is given
 * either to the one-argument constructor or later to setBeans. The no-argument constructor leaves
 * it null, which getItemCount reports as zero rows.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.ListUtil;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的掌握页面 “考点掌握列表”的适配器
 */
public class GraspAnvanceFragmentAdapter extends RecyclerView.Adapter<GraspAnvanceFragmentAdapter.ViewHolder> {

    public List<GraspAdvanceBean.MaterListBean> beans;

    public GraspAnvanceFragmentAdapter(ArrayList<GraspAdvanceBean.MaterListBean> materList) {
        this.beans = materList;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // Rows are filled only when ListUtil.isValidIndex accepts the position and the bean is
        // non-null.
        if (ListUtil.isValidIndex(beans, position)) {
            GraspAdvanceBean.MaterListBean listBean = beans.get(position);
            if (listBean != null) {

                //考点名称
                holder.pointName.setText(listBean.getPointName());
                //难度得分
                holder.ratingBar.setRating(listBean.getPointLevel());
                //掌握状态
                switch (listBean.getGrapType()) {

                    // grapType values 1 to 4 map to the poor, fair, good and excellent strings.
                    // Values 3 and 4 share color_0cb500, so those two rows differ only by text.
                    // Example: grapType 2 shows the fair string in color_f5a623.
                    case 1:
                        holder.grapText.setText(StringResources.exam_grasp_poor);
                        holder.grapText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_fe5e2c));
                        break;
                    case 2:
                        holder.grapText.setText(StringResources.exam_grasp_fair);
                        holder.grapText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_f5a623));
                        break;
                    case 3:
                        holder.grapText.setText(StringResources.exam_grasp_good);
                        holder.grapText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_0cb500));
                        break;
                    case 4:
                        holder.grapText.setText(StringResources.exam_grasp_excellent);
                        holder.grapText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_0cb500));
                        break;
                    // Any other value clears the label, so a recycled row does not keep an earlier
                    // one. The text colour is left unchanged.
                    default:
                        holder.grapText.setText("");
                        break;
                }
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params on the item layout's root are not
        // applied.
        View rootView = View.inflate(parent.getContext(), LayoutRes2.grasp_advance_fragment_item, null);
        return new ViewHolder(rootView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView pointName;
        public final TextView grapText;
        public final RatingBar ratingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pointName = (TextView) itemView.findViewById(ViewIdRes.pointname);
            grapText = (TextView) itemView.findViewById(ViewIdRes.tv_grap_advance);
            ratingBar = (RatingBar) itemView.findViewById(ViewIdRes.ratebar);
        }
    }

    /**
     * Null is ignored and the current list is kept. Otherwise the new list replaces the old one by
     * reference and all rows are redrawn.
     */
    public void setBeans(List<GraspAdvanceBean.MaterListBean> beans) {
        if (beans != null) {
            this.beans = beans;
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves beans null until setBeans is called.
     */
    public GraspAnvanceFragmentAdapter() {
    }
}
