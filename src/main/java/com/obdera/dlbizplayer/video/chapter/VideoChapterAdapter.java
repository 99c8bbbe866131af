/*
 * Flattens the chapter groups into one row list, each group followed by its items, and binds every
 * row to a padded TextView built in code. getItemCount rebuilds that list from the groups on each
 * call, and onBindViewHolder only reads it, so a bind relies on RecyclerView having asked for the
 * count since the groups last changed. Group rows ignore taps, while item rows pass their play
 * item to the listener.
 */
package com.obdera.dlbizplayer.video.chapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.player.chapter.ChapterGroup;
import app.player.chapter.ChapterItem;
import app.player.chapter.ChapterListener;
import app.player.device.PlayerUtil;
import app.briderix.resource.ColorRes2;

/**
 * The chapter popup's list: each group's title row followed by its items; tapping an item picks
 * its play item. Rows are light on the popup's dark ground: a part's title grey, a video's name white.
 */
public class VideoChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<? extends ChapterGroup<?>> groups;
    private final ChapterListener listener;
    private final List<Object> rows = new ArrayList<>();

    public VideoChapterAdapter(Context context, List<? extends ChapterGroup<?>> groups, ChapterListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Builds the flat order. Groups A (items a1, a2) and B (none) give rows A, a1, a2, B. A group
     * whose item list is null still gets its title row.
     */
    private List<Object> rows() {
        rows.clear();
        if (groups != null) {
            for (ChapterGroup<?> group : groups) {
                rows.add(group);
                if (group.getItemList() != null) rows.addAll(group.getItemList());
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int padding = PlayerUtil.dpToPx(context, 10.0F);
        text.setPadding(padding, padding, padding, padding);
        // One holder type serves both kinds of row, so every bind must reset the text colour and
        // the click listener.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        TextView text = (TextView) holder.itemView;
        if (row instanceof ChapterGroup) {
            text.setText(((ChapterGroup<?>) row).getFirstTitle());
            text.setTextColor(ContextCompat.getColor(context, ColorRes2.briderix_font_color_999999));
            // Clearing the listener stops a recycled item view from still firing when it now shows
            // a group row.
            text.setOnClickListener(null);
        } else {
            ChapterItem item = (ChapterItem) row;
            text.setText(item.getSectionTitle());
            text.setTextColor(ContextCompat.getColor(context, ColorRes2.briderix_color_white));
            text.setOnClickListener(v -> {
                if (listener != null) listener.onItemSelected(item.getPlayerItem());
            });
        }
    }
}
