/*
 * Binds a list of CapacityBean.FunctionListBean entries to RecyclerView rows, each showing a
 * picture, an icon, a title and a description. Some rows have their picture and icon greyed.
 * setFunctionList swaps in the list and redraws every row, and getItemCount and onBindViewHolder
 * read that same list by position. onCreateViewHolder inflates the row layout and stores the
 * parent's Context. Row taps go to the CapacityItemClickListener set through setItemClickListener,
 * along with the row position.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.obdera.ixvelix.newexam.entity.CapacityBean;

import java.util.List;

public class CapacityExeAdapter extends RecyclerView.Adapter<CapacityExeAdapter.ViewHoder> {

    /**
     * Backing list, held by reference rather than copied. A null list counts as zero rows.
     */
    public List<CapacityBean.FunctionListBean> functionList;
    public Context context;
    public CapacityItemClickListener itemClickListener;

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();

        // The row is inflated against the parent with attachToRoot false, so it takes layout
        // params from the RecyclerView but is not added to it here.
        View rootView = LayoutInflater.from(context).inflate(LayoutRes2.newexam_capacity_adapter_item, parent, false);
        return new ViewHoder(rootView);
    }

    public class ViewHoder extends RecyclerView.ViewHolder {

        public final ImageView pic;
        public final ImageView type;
        public final TextView title;
        public final TextView content;

        public ViewHoder(@NonNull View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(ViewIdRes.capacity_pic);
            type = (ImageView) itemView.findViewById(ViewIdRes.capacity_type);
            title = (TextView) itemView.findViewById(ViewIdRes.capacity_title);
            content = (TextView) itemView.findViewById(ViewIdRes.capacity_content);
        }
    }


    /**
     * Replaces the list reference and redraws all rows. Passing null empties the list.
     */
    public void setFunctionList(List<CapacityBean.FunctionListBean> sectionList) {
        this.functionList = sectionList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return functionList == null ? 0 : functionList.size();
    }

    //设置item点击事件
    public interface CapacityItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setItemClickListener(CapacityItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoder holder, final int position) {

        //加载图片
        ImageLoader.loadWithScaleType(holder.pic, functionList.get(position).getImg(), 0, ImageView.ScaleType.CENTER_INSIDE);

        holder.title.setText(functionList.get(position).getFunctionName());

        holder.content.setText(functionList.get(position).getDescription());

        //加载图标
        ImageLoader.loadWithScaleType(holder.type, functionList.get(position).getIdenImg(), 0, ImageView.ScaleType.CENTER_INSIDE);

        // Both images are set back to saturation 1 on every bind. This way a recycled holder that
        // was greyed for an earlier row starts ungreyed before the checks below.
        ViewUtils.applySaturation(1, holder.pic);
        ViewUtils.applySaturation(1, holder.type);
        //判断是否置灰，只有A10002、A10007、A10008三类栏目需要置灰
        if (TextUtils.equals(functionList.get(position).getColumnType(), "A10002") || TextUtils.equals(functionList.get(position).getColumnType(), "A10007") || TextUtils.equals(functionList.get(position).getColumnType(), "A10008")) {
            if (UserSession.isRecommendOpen()) {
                if (functionList.get(position).getIsBuy() == 2) {
                    //图标置灰
                    ViewUtils.applySaturation(0, holder.pic);
                    ViewUtils.applySaturation(0, holder.type);
                }
            } else {
                if (functionList.get(position).getIsFree() == 1) {
                    //图标置灰
                    ViewUtils.applySaturation(0, holder.pic);
                    ViewUtils.applySaturation(0, holder.type);
                }
            }

        }

        // The callback receives the position captured at bind time. The listener is called without
        // a check, so setItemClickListener must run before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里用接口回调的方式实现了item的点击事件
                itemClickListener.OnItemClick(view, position);
            }
        });

    }
}
