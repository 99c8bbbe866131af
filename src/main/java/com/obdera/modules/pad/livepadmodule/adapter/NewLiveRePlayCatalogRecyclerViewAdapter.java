/*
 * Shows replay videos as an expandable list: each VideoPart is a group header, and each of its
 * Video entries is a child row. setVideoParts copies the caller's parts into the adapter's own
 * list and refreshes everything. onCreateGroupViewHolder stores the parent's context in the
 * context field, and child creation and child binding then read that field, so a group holder is
 * created before any child uses it. A child row shows its title, watch progress, download state
 * and a "new" marker. Taps are forwarded to itemClickListener and downloadListener.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import app.res.ids2.DrawableIds;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import shared.framework.update.listener.DownloadListener;
import app.live.listener.ItemClickListener;
import app.live.pad.SpanUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewLiveRePlayCatalogRecyclerViewAdapter extends AbstractExpandableItemAdapter<NewLiveRePlayCatalogRecyclerViewAdapter.MgroupViewHolder, NewLiveRePlayCatalogRecyclerViewAdapter.ChildViewHolder> {
    public List<VideoPart> videoParts;
    public Context context;
    public ItemClickListener itemClickListener;
    public DownloadListener downloadListener;

    /**
     * Used as a DecimalFormat pattern, so progress values are rounded to two decimal places before
     * being turned into a percent.
     */
    public final String defaultProgress = "0.00";

    public NewLiveRePlayCatalogRecyclerViewAdapter() {
        // Ids are plain positions: a group's id is its group index, and a child's id is its index
        // within its group.
        setHasStableIds(true);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. The argument must not be null.
     */
    public void setVideoParts(List<VideoPart> videoParts) {
        if (this.videoParts == null) {
            this.videoParts = new ArrayList<>();
        } else {
            this.videoParts.clear();
        }
        this.videoParts.addAll(videoParts);
        notifyDataSetChanged();
    }

    public class MgroupViewHolder extends AbstractExpandableItemViewHolder {
        public final TextView titleText;

        public MgroupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.tv_replay_catalog_group_title);
        }

        public TextView getTitleText() {
            return titleText;
        }
    }

    public class ChildViewHolder extends AbstractExpandableItemViewHolder {
        public final TextView titleText;// 标题
        public final ConstraintLayout layout;// 条目布局
        public final TextView supplementWatchText;// 补看
        public final TextView watchProgressText;// 观看进度数字
        public final ProgressBar progressBar;// 进度条
        public final LinearLayout progressLayout;// 进度条布局
        public final ImageView downloadIcon; // 下载icon

        public ChildViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.tv_replay_catalog_child_content);
            layout = itemView.findViewById(ViewIds.replay_catalog_child_layout);
            supplementWatchText = itemView.findViewById(ViewIds.tv_supplement_watch);
            watchProgressText = itemView.findViewById(ViewIds.watch_progress);
            progressBar = itemView.findViewById(ViewIds.progressbar_supplement);
            progressLayout = itemView.findViewById(ViewIds.progress_layout);
            downloadIcon = itemView.findViewById(ViewIds.iv_replay_download);
        }

        public TextView getTitleText() {
            return titleText;
        }

        public LinearLayout getProgressLayout() {
            return progressLayout;
        }

        public TextView getWatchProgressText() {
            return watchProgressText;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public TextView getSupplementWatchText() {
            return supplementWatchText;
        }

        public ImageView getDownloadIcon() {
            return downloadIcon;
        }

        public ConstraintLayout getLayout() {
            return layout;
        }
    }

    @Override
    public MgroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -1 << 23, to = (1 << 23) - 1) int viewType) {
        // Assigns context from the parent as a side effect. Child view holders and child binding
        // depend on this assignment.
        final View v = View.inflate(context = parent.getContext(), LayoutRes2.replay_catalog_group_title_layout, null);
        return new MgroupViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -1 << 23, to = (1 << 23) - 1) int viewType) {
        // Uses the context stored by onCreateGroupViewHolder and inflates with no parent, so the
        // layout's root layout params are not applied.
        final View v = View.inflate(context, LayoutRes2.replay_catalog_child_title_layout, null);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(MgroupViewHolder holder, int groupPosition, @IntRange(from = -1 << 23, to = (1 << 23) - 1) int viewType) {
        // Unlike child binding, this has no null or index guard on videoParts.
        holder.getTitleText().setText(videoParts.get(groupPosition).getPartName());
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, @IntRange(from = -1 << 23, to = (1 << 23) - 1) int viewType) {
        // Any exception, such as a bad index or an unparsable progress string, is printed and ends
        // the bind. Views already set keep their values, and the rest keep what the holder showed
        // before.
        try {
            if (videoParts == null
                    || videoParts.get(groupPosition) == null
                    || videoParts.get(groupPosition).getVideoList() == null
                    || videoParts.get(groupPosition).getVideoList().get(childPosition) == null) {
                return;
            }
            VideoPart videoPart = videoParts.get(groupPosition);
            Video video = videoPart.getVideoList().get(childPosition);
            if (video == null) {
                return;
            }
            holder.getTitleText().setText(video.getVideoName());
            if (!TextUtils.isEmpty(video.getProgress())) {
                // 显示进度条布局
                holder.getProgressLayout().setVisibility(View.VISIBLE);
                double watchProgress = Double.parseDouble(video.getProgress());
                // Worked example: progress "0.456" is formatted as "0.46" with ROOT symbols, so
                // the decimal point stays "." in every locale. 0.46 × 100 rounds to 46, which
                // shows as "46%" and sets the bar to 46. Progress "1" gives 100, which hides the
                // supplement label.
                double percent = Math.round(Double.parseDouble(new DecimalFormat(defaultProgress, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(watchProgress)) * 100);
                holder.getWatchProgressText().setText(context.getString(StringIds.replay_watch_progress, (int) percent + "%"));
                holder.getProgressBar().setProgress((int) percent);
                // 如果进度为1，表示看完，不再显示补看二字
                if (percent == 100) {
                    holder.getSupplementWatchText().setVisibility(View.GONE);
                } else {
                    holder.getSupplementWatchText().setVisibility(View.VISIBLE);
                }
            } else {
                holder.getProgressLayout().setVisibility(View.GONE);
            }
            // Statuses 0 and 5 show the download arrow. Every other status, including 2 set by the
            // click below, shows the completed icon.
            switch (video.getDownloadStatus()) {
                case 0:
                case 5:
                    holder.getDownloadIcon().setImageResource(DrawableIds.download_arrow_icon);
                    break;
                default:
                    holder.getDownloadIcon().setImageResource(DrawableIds.download_complete_icon);
                    break;
            }
            // Listeners capture the positions from this bind. The listener fields are checked at
            // click time, so they may be set after binding.
            holder.getLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(groupPosition, childPosition);
                    }
                }
            });
            holder.getSupplementWatchText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onSupplementClick(groupPosition, childPosition, video);
                    }
                }
            });
            holder.getDownloadIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadListener != null) {
                        // Marks the shared Video as checked with status 2 before notifying the
                        // listener. The icon only changes on the next bind, since nothing is
                        // refreshed here.
                        video.setChecked(true);
                        video.setDownloadStatus(2);
                        downloadListener.onDownloadClick(video, videoPart);
                    }
                }
            });
            // Runs after the title was set, so the "new" drawable is appended to the video name.
            // "Y" is matched ignoring case.
            if ("Y".equalsIgnoreCase(video.getIsNew())) {
                holder.getTitleText().setText(SpanUtils.withDrawableSuffix(context, holder.getTitleText().getText(), DrawableIds.xx_icon_new));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MgroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false stops taps on a group header from expanding or collapsing it.
        return false;
    }

    @Override
    public int getGroupCount() {
        return videoParts == null ? 0 : videoParts.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        if (videoParts == null) {
            return 0;
        }
        // Guards only a null video list. The part itself at groupPosition must be non-null.
        if (videoParts.get(groupPosition).getVideoList() != null) {
            return videoParts.get(groupPosition).getVideoList().size();
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within a group: the first child of every group has id 0.
        return childPosition;
    }

    /**
     * 设置条目点击的监听
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置下载按钮点击的监听
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
