/*
 * Shows winners' member ids in a RecyclerView that can scroll without end. Above loopThreshold
 * users, the count becomes Integer.MAX_VALUE and each position is folded back into the list with a
 * modulo. A full bind resets the row to normal style and sets its text. Payload binds restyle an
 * already bound row as selected or normal without touching its text. context must be set before
 * views are created, and the colours and loopThreshold before binding.
 */
package com.obdera.seckillprize.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.seckillprize.entity.PrizeWinUser;

import app.common.util.ListUtils;
import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;

import java.util.List;

public class PrizeScrollStartAdapter extends RecyclerView.Adapter<PrizeScrollStartAdapter.NameHolder> {
    /**
     * Both sizes are static and shared by every instance. They are passed to setTextSize(float),
     * so they are in scaled pixels.
     */
    public static int selectedTextSize=20;
    public static int normalTextSize=13;
    public int selectedColor;
    public int normalColor;
    /**
     * Compared with a strict greater-than: exactly loopThreshold users gives a finite list, and
     * one more switches to looping.
     */
    public int loopThreshold;
    public List<PrizeWinUser.WinUser> users;
    public Context context;

    /**
     * Example: 5 users with a threshold of 3 gives Integer.MAX_VALUE rows; the same 5 users with a
     * threshold of 5 gives 5 rows.
     */
    @Override
    public int getItemCount() {
        //用户数量大于loopThreshold时返回Integer.MAX_VALUE，列表循环滚动
        return ListUtils.size(users)>loopThreshold?Integer.MAX_VALUE:ListUtils.size(users);
    }

    @Override
    public void onBindViewHolder(@NonNull NameHolder holder, int position) {
        // Normal colour, weight and size are restored first, so a recycled holder does not keep a
        // selected look applied earlier by a payload bind.
        holder.nameText.setTextColor(normalColor);
        holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.nameText.setTextSize(normalTextSize);
        if (position>=0&&!ListUtils.isEmpty(users)){
            // Maps the virtual position back into the list. With 5 users, position 12 gives index
            // 2, so the names repeat in order as the list scrolls.
            int startPosition=position%ListUtils.size(users);
            if (ListUtils.isValidIndex(users,startPosition)){
                PrizeWinUser.WinUser user=users.get(startPosition);
                if (user!=null){
                    holder.nameText.setText(user.getMemberid());
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NameHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is examined. An empty list or a non-Integer value falls back to
        // the full bind, which also resets the style.
        if (ListUtils.isEmpty(payloads)||!(payloads.get(0) instanceof Integer)){
            onBindViewHolder(holder,position);
            return;
        }
        Integer payloadType=(Integer)payloads.get(0);
        // Payload 1 applies the bold, selected colour and larger size, and payload 2 restores the
        // normal style. Any other integer changes nothing.
        if (1==payloadType){
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.nameText.setTextColor(selectedColor);
            holder.nameText.setTextSize(selectedTextSize);
        }else if (2==payloadType){
            holder.nameText.setTextColor(normalColor);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.nameText.setTextSize(normalTextSize);
        }
    }

    @NonNull
    @Override
    public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the adapter's context field, not the parent's, so a null context fails
        // here.
        View itemView= LayoutInflater.from(context).inflate(Layouts.item_prize_start,parent,false);
        return new NameHolder(itemView);
    }


    public class NameHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public NameHolder(@NonNull View itemView) {
            super(itemView);
            nameText=(TextView) itemView.findViewById(ViewIds.tempValue);
        }
    }

}
