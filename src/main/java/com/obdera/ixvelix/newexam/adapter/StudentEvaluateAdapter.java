/*
 * Binds a list of student comments to RecyclerView rows. Each row shows the author, text, time,
 * grade, avatar, reply and like counts, plus up to one newest reply and two starting replies drawn
 * as clickable rich text. setComments fills the adapter's own list, and onCreateViewHolder
 * captures the hosting StudentEvaluateActivity. onBindViewHolder reads one comment, calls
 * bindNewReplies, bindStartReplies and bindSecondStartReply to build the reply lines, then sets
 * visibility from counts stored in shared fields that are overwritten on every bind. Like,
 * comment-count and reply-row taps go to the ViewCallback from setListener, so it must be set
 * before rows can be tapped.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.MoreCommentData;
import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateActivity;
import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateDetailActivity;
import com.obdera.ixvelix.newexam.widget.ReplyContentClickableSpan;
import com.obdera.ixvelix.newexam.widget.ReplyNameClickableSpan;

import app.common.resource.ImageLoader;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.nav.ViewCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员评论
 */
public class StudentEvaluateAdapter extends RecyclerView.Adapter<StudentEvaluateAdapter.ViewHoder> {
    /**
     * Adapter-owned list: setComments copies entries into it instead of keeping the caller's list.
     */
    public List<MoreCommentData.CommentListBean> comments = new ArrayList<MoreCommentData.CommentListBean>();
    /**
     * Size of the starting-reply list of the row being bound, 0 when absent; bindSecondStartReply
     * reads it to decide whether a second reply exists, so it only ever reflects the row bound
     * last.
     */
    public int startRepliesCount;
    /**
     * Size of the newest-reply list of the row being bound, 0 when absent; it is read right after
     * being set to choose the reply area's visibility.
     */
    public int newRepliesCount;
    /**
     * Assigned in onCreateViewHolder from the parent's context and used for colors, span
     * construction and starting the detail screen, so it is null until the first holder is
     * created.
     */
    public StudentEvaluateActivity activity;
    /**
     * Receives like, comment-count and reply-row taps; the click handlers call it directly, so
     * setListener has to run before any tap.
     */
    public ViewCallback listener;

    /**
     * Fills one row. A null comment skips all text and visibility updates, so a recycled holder
     * keeps what its previous comment showed, while the click handlers below are still reattached.
     */
    @Override
    public void onBindViewHolder(ViewHoder holder, final int position) {
        if (comments.get(position) != null) {
            //名字
            holder.nameText.setText(comments.get(position).getFromName());
            holder.titleText.setText(comments.get(position).getContent());
            holder.dateText.setText(comments.get(position).getLastTime());
            holder.levelText.setText(String.valueOf(comments.get(position).getGradeCur()));
            ImageLoader.loadWithPlaceholder(holder.headerImage, comments.get(position).getMemImg(), DrawableIds.p_mrt_bg2_1);
            //显示评论的数量
            if (comments.get(position).getReplyCount() == 0) {
                // A reply count of 0 shows a label instead of a digit; 1 to 99 shows the digits,
                // and 100 or more is capped, so 100 and 250 both show "99+".
                holder.commentCountText.setText("评论");
            } else if (comments.get(position).getReplyCount() >= 100) {
                holder.commentCountText.setText("99+");
            } else {
                holder.commentCountText.setText(String.valueOf(comments.get(position).getReplyCount()));
            }
            //显示点赞的数量
            if (comments.get(position).getFabulousCount() == 0) {
                // Same thresholds as the reply count: 0 shows the label, 1 to 99 the digits, 100
                // or more "99+".
                holder.praiseText.setText("点赞");
            } else if (comments.get(position).getFabulousCount() >= 100) {
                holder.praiseText.setText("99+");
            } else {
                holder.praiseText.setText(String.valueOf(comments.get(position).getFabulousCount()));

            }

            // When the flag is 1 the row always shows a number, even "0", replacing the label
            // chosen above, and the view is disabled so it cannot be liked again from here; the
            // else branch resets selection, enabled state and color because holders are reused
            // across rows.
            if ((comments.get(position).getIsFabulous() == 1)) {
                holder.praiseText.setText(comments.get(position).getFabulousCount() >= 100 ? "99+" : String.valueOf(comments.get(position).getFabulousCount()));
                holder.praiseText.setSelected(true);
                holder.praiseText.setEnabled(false);
                holder.praiseText.setTextColor(activity.getResources().getColor(ColorRes2.newexam_color_red_praise));
            } else {
                holder.praiseText.setSelected(false);
                holder.praiseText.setEnabled(true);
                holder.praiseText.setTextColor(activity.getResources().getColor(ColorRes2.text_black3_color));
            }
            //最新回复
            if (comments.get(position).getNewReplies() != null && comments.get(position).getNewReplies().size() > 0) {
                // Only the first newest reply is rendered, but the full size is kept to drive the
                // visibility checks below.
                newRepliesCount = comments.get(position).getNewReplies().size();
                bindNewReplies(holder, position);
            } else {
                newRepliesCount = 0;
            }
            //开始回复

            if (comments.get(position).getStartReplies() != null && comments.get(position).getStartReplies().size() > 0) {
                startRepliesCount = comments.get(position).getStartReplies().size();
                bindStartReplies(holder, position);
                // Relies on startRepliesCount assigned just above, which keeps it from reading a
                // second reply when the list has only one.
                bindSecondStartReply(holder,position);
            } else {
                startRepliesCount = 0;

            }
            //进入点评
            if (newRepliesCount == 0 && startRepliesCount == 0) {
                // The whole reply area is hidden only when both reply lists are null or empty.
                holder.intoEvaluateLayout.setVisibility(View.GONE);
            } else {
                holder.intoEvaluateLayout.setVisibility(View.VISIBLE);
            }

            if (newRepliesCount > 0) {
                holder.newReplyLayout.setVisibility(View.VISIBLE);
            } else {
                holder.newReplyLayout.setVisibility(View.GONE);
            }
            // One starting-reply line per available reply, at most two: a count of 1 shows only
            // the first line, and a count of 3 shows both lines with the third reply not
            // displayed.
            if (startRepliesCount < 1) {
                holder.startReplyOneLayout.setVisibility(View.GONE);
                holder.startReplyTwoLayout.setVisibility(View.GONE);
            } else if (startRepliesCount > 0 && startRepliesCount < 2) {
                holder.startReplyOneLayout.setVisibility(View.VISIBLE);
                holder.startReplyTwoLayout.setVisibility(View.GONE);
            } else if (startRepliesCount >= 2) {
                holder.startReplyOneLayout.setVisibility(View.VISIBLE);
                holder.startReplyTwoLayout.setVisibility(View.VISIBLE);
            }

            // Uses the reply total from the comment, not the list sizes: a total of 4 shows the
            // "show more" link even if only two reply lines were bound.
            if (comments.get(position).getReplyCount() > 3) {
                holder.showOtherText.setVisibility(View.VISIBLE);
            } else {
                holder.showOtherText.setVisibility(View.GONE);
            }
        }
        // Each handler captures the position of this bind; if items move without a rebind, it acts
        // on whatever comment now sits at that index.
        holder.showOtherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen; the comment id is sent as a string extra under
                // "commentID", and is left out only when the list is empty.
                Intent intent = new Intent(activity, StudentEvaluateDetailActivity.class);
                if (comments != null && comments.size() > 0) {
                    intent.putExtra("commentID", String.valueOf(comments.get(position).getCommentID()));
                }

                activity.startActivity(intent);
            }
        });
        holder.praiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking is delegated to the callback with the view and row position; this adapter
                // changes no like state itself.
                listener.applyTextStyle(holder.praiseText,position);
            }
        });

        holder.commentCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.applyViewState(holder.commentCountText,position);
            }
        });

        holder.newReplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the newest reply's comment id and author id; index 0 is read, and this
                // line is made visible only for rows whose newest-reply list has an entry.
                listener.handleCode(comments.get(position).getNewReplies().get(0).getCommentID(),comments.get(position).getNewReplies().get(0).getFromID());
            }
        });
        holder.startReplyOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handleCode(comments.get(position).getStartReplies().get(0).getCommentID(),comments.get(position).getStartReplies().get(0).getFromID());
            }
        });
        holder.startReplyTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses index 1, matching the second line, which is shown only when at least two
                // starting replies exist.
                listener.handleCode(comments.get(position).getStartReplies().get(1).getCommentID(),comments.get(position).getStartReplies().get(1).getFromID());

            }
        });


    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the RecyclerView to live inside a StudentEvaluateActivity; any other
        // context throws ClassCastException when the first row is created.
        activity = (StudentEvaluateActivity) parent.getContext();
        // Inflated without a parent, so the layout parameters on the XML root are not applied by
        // the inflater.
        View item = View.inflate(activity, LayoutRes2.newexam_studentevaluateadapter_item, null);
        return new ViewHoder(item);
    }


    @Override
    public int getItemCount() {
        // Guards the public field, which callers could set to null directly.
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    public void setComments(List<MoreCommentData.CommentListBean> comments) {
        // A null argument is ignored and the current rows stay; otherwise the contents are
        // replaced and every row is redrawn.
        if (comments != null) {
            this.comments.clear();
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up every row view once per holder so binding does no repeated searches.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        public ImageView headerImage;
        public TextView nameText;
        public TextView titleText;
        public TextView levelText;
        public TextView dateText;
        public TextView commentCountText;
        public TextView praiseText;
        public final LinearLayout intoEvaluateLayout;
        public final TextView newReplyNameText;
        public final LinearLayout newReplyLayout;
        public final TextView startReplyOneNameText;
        public final LinearLayout startReplyOneLayout;
        public final TextView startReplyTwoNameText;
        public final LinearLayout startReplyTwoLayout;
        public final TextView showOtherText;

        public ViewHoder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(ViewIdRes.iv_praise_header);
            nameText = itemView.findViewById(ViewIdRes.tv_praise_name);
            titleText = itemView.findViewById(ViewIdRes.tv_praise_title);
            levelText = itemView.findViewById(ViewIdRes.level_tv);
            dateText = itemView.findViewById(ViewIdRes.tv_praise_date);
            commentCountText = itemView.findViewById(ViewIdRes.tv_comment);
            praiseText = itemView.findViewById(ViewIdRes.tv_praise);
            intoEvaluateLayout = itemView.findViewById(ViewIdRes.student_evaluate_intoevaluate_layout);
            newReplyNameText = itemView.findViewById(ViewIdRes.tv_newReplie_name);
            newReplyLayout = itemView.findViewById(ViewIdRes.linear_newReply);
            startReplyOneNameText = itemView.findViewById(ViewIdRes.tv_startReplie_one_name);
            startReplyOneLayout = itemView.findViewById(ViewIdRes.linear_startReply_one);
            startReplyTwoNameText = itemView.findViewById(ViewIdRes.tv_startReplie_two_name);
            startReplyTwoLayout = itemView.findViewById(ViewIdRes.linear_startReply_two);
            showOtherText = itemView.findViewById(ViewIdRes.tv_evaIntoEva_show_other);
        }
    }

    /**
     * Builds the newest-reply line from reply 0 as clickable spans for the author, an optional
     * target name and the content. With a toID, author "ab", target "xyz" and content "ok", the
     * text becomes "ab回复xyz：ok" and the author span covers 2 characters; with an empty toID it
     * becomes "ab：ok" and the author span covers "ab：", 3 characters, so the colon belongs to the
     * name. A null reply 0 leaves the previous text in place.
     */
    public final void bindNewReplies(ViewHoder holder, int position) {
        String content;
        String toName;
        int length;
        if (comments.get(position).getNewReplies().get(0) != null) {
            if (!TextUtils.isEmpty(comments.get(position).getNewReplies().get(0).getToID())) {
                content = comments.get(position).getNewReplies().get(0).getFromName();
                length = comments.get(position).getNewReplies().get(0).getFromName().length();
            } else {
                content = comments.get(position).getNewReplies().get(0).getFromName() + "：";
                length = comments.get(position).getNewReplies().get(0).getFromName().length() + 1;
            }
            SpannableString message = new SpannableString(content);
            message.setSpan(new ReplyNameClickableSpan(activity, comments.get(position).getNewReplies().get(0).getFromID()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The target span covers the name plus its trailing colon, hence length + 1; it is
            // built even when the branch below does not append it.
            toName = comments.get(position).getNewReplies().get(0).getToName() + "：";
            SpannableString message2 = new SpannableString(toName);
            message2.setSpan(new ReplyNameClickableSpan(activity, comments.get(position).getNewReplies().get(0).getToID()), 0, comments.get(position).getNewReplies().get(0).getToName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableString message3 = new SpannableString(comments.get(position).getNewReplies().get(0).getContent());
            // The content span receives the reply's comment id and author id so a tap on the text
            // can act on that particular reply.
            ReplyContentClickableSpan contentClickableSpan = new ReplyContentClickableSpan(activity);
            contentClickableSpan.getInfo(comments.get(position).getNewReplies().get(0).getCommentID(), comments.get(position).getNewReplies().get(0).getFromID());
            message3.setSpan(contentClickableSpan, 0, comments.get(position).getNewReplies().get(0).getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!TextUtils.isEmpty(comments.get(position).getNewReplies().get(0).getToID())) {
                holder.newReplyNameText.setText(message);
                // setText followed by append keeps the spans of each SpannableString in the
                // combined text.
                holder.newReplyNameText.append("回复");
                holder.newReplyNameText.append(message2);
            } else {
                holder.newReplyNameText.setText(message);

            }

            holder.newReplyNameText.append(message3);
            // Without LinkMovementMethod the clickable spans would not receive taps.
            holder.newReplyNameText.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    public void setListener(ViewCallback listener) {
        this.listener = listener;
    }

    /**
     * Same construction as bindNewReplies, applied to starting reply 0 and written to the first
     * starting-reply line.
     */
    public final void bindStartReplies(ViewHoder holder, int position) {
        String content;
        String toName;
        int length;
        if (comments.get(position).getStartReplies().get(0) != null) {
            if (!TextUtils.isEmpty(comments.get(position).getStartReplies().get(0).getToID())) {
                content = comments.get(position).getStartReplies().get(0).getFromName();
                length = comments.get(position).getStartReplies().get(0).getFromName().length();
            } else {
                content = comments.get(position).getStartReplies().get(0).getFromName() + "：";
                length = comments.get(position).getStartReplies().get(0).getFromName().length() + 1;
            }
            SpannableString message = new SpannableString(content);
            message.setSpan(new ReplyNameClickableSpan(activity, comments.get(position).getStartReplies().get(0).getFromID()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            toName = comments.get(position).getStartReplies().get(0).getToName() + "：";
            SpannableString message2 = new SpannableString(toName);
            message2.setSpan(new ReplyNameClickableSpan(activity, comments.get(position).getStartReplies().get(0).getToID()), 0, comments.get(position).getStartReplies().get(0).getToName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString message3 = new SpannableString(comments.get(position).getStartReplies().get(0).getContent());
            ReplyContentClickableSpan contentClickableSpan = new ReplyContentClickableSpan(activity);
            contentClickableSpan.getInfo(comments.get(position).getStartReplies().get(0).getCommentID(), comments.get(position).getStartReplies().get(0).getFromID());
            message3.setSpan(contentClickableSpan, 0, comments.get(position).getStartReplies().get(0).getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!TextUtils.isEmpty(comments.get(position).getStartReplies().get(0).getToID())) {
                holder.startReplyOneNameText.setText(message);
                holder.startReplyOneNameText.append("回复");
                holder.startReplyOneNameText.append(message2);
            } else {
                holder.startReplyOneNameText.setText(message);

            }

            holder.startReplyOneNameText.append(message3);
            holder.startReplyOneNameText.setMovementMethod(LinkMovementMethod.getInstance());

        }


    }

    /**
     * Same construction for starting reply 1. The startRepliesCount guard keeps get(1) from
     * running on a one-element list, so this must be called after onBindViewHolder has updated
     * that count for the current row.
     */
    public final void bindSecondStartReply(ViewHoder holder, int position) {
        String content;
        String toName;
        int length;
        if (startRepliesCount > 1) {
            if (comments.get(position).getStartReplies().get(1) != null) {
                if (!TextUtils.isEmpty(comments.get(position).getStartReplies().get(1).getToID())) {
                    content = comments.get(position).getStartReplies().get(1).getFromName();
                    length = comments.get(position).getStartReplies().get(1).getFromName().length();
                } else {
                    content = comments.get(position).getStartReplies().get(1).getFromName() + "：";
                    length = comments.get(position).getStartReplies().get(1).getFromName().length() + 1;
                }
                SpannableString message = new SpannableString(content);
                message.setSpan(new ReplyNameClickableSpan(activity, comments.get(position).getStartReplies().get(1).getFromID()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toName = comments.get(position).getStartReplies().get(1).getToName() + "：";
                SpannableString message2 = new SpannableString(toName);
                message2.setSpan(new ReplyNameClickableSpan(activity, comments.get(position).getStartReplies().get(1).getToID()), 0, comments.get(position).getStartReplies().get(1).getToName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString message3 = new SpannableString(comments.get(position).getStartReplies().get(1).getContent());
                ReplyContentClickableSpan contentClickableSpan = new ReplyContentClickableSpan(activity);
                contentClickableSpan.getInfo(comments.get(position).getStartReplies().get(1).getCommentID(), comments.get(position).getStartReplies().get(1).getFromID());
                message3.setSpan(contentClickableSpan, 0, comments.get(position).getStartReplies().get(1).getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (!TextUtils.isEmpty(comments.get(position).getStartReplies().get(1).getToID())) {
                    holder.startReplyTwoNameText.setText(message);
                    holder.startReplyTwoNameText.append("回复");
                    holder.startReplyTwoNameText.append(message2);
                } else {
                    holder.startReplyTwoNameText.setText(message);

                }
                holder.startReplyTwoNameText.append(message3);
                holder.startReplyTwoNameText.setMovementMethod(LinkMovementMethod.getInstance());

            }
        }
    }
}
