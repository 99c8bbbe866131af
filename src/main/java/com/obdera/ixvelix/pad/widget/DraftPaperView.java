/*
 * Shows a drawing pad full-screen over a given parent, with buttons to close it and to clear, redo
 * or undo its strokes. The constructor looks up the child views first and then wires their click
 * handlers. The isShow flag and the remembered parent are shared by showDraftView and
 * hideDraftView. Show must come before hide can detach anything; hide then resets the flag so a
 * later show can attach the pad again.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ixvelix.navigation.ViewUtils;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;

/**
 * 草稿纸
 */
public class DraftPaperView extends FrameLayout {

    /**
     * Guards showDraftView against adding this view twice; hideDraftView sets it back to false.
     */
    private boolean isShow;
    private DraftView draftView;
    private Context context;
    private TextView ivClear;
    private ImageView ivClose;
    private ImageView ivRedo;
    private ImageView ivUndo;
    /**
     * Set by the first showDraftView and kept after hide, so hideDraftView only removes the view
     * from the parent it was attached to.
     */
    private ViewGroup parent;
    private OnClickListener closeListener;

    public DraftPaperView(Context context) {
        this(context, null);
    }

    public DraftPaperView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraftPaperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must run before initListener, because the listeners are set on the views that
        // initView looks up; in the other order those fields are still null.
        initView();
        initListener();
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            // Detaches before notifying, so the close listener already sees isShow() return false.
            hideDraftView();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });

        // Clear, redo and undo go straight to the DraftView, which keeps the stroke history
        // itself.
        ivClear.setOnClickListener(v -> {
            draftView.clear();
        });

        ivRedo.setOnClickListener(v -> {
            draftView.redo();
        });

        ivUndo.setOnClickListener(v -> {
            draftView.undo();
        });
    }

    private void initView() {
        // Inflating with this view as root puts the layout's children inside this FrameLayout, so
        // the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_draft_paper_view, this);
        ivClose = view.findViewById(ViewIdRes.iv_close);
        ViewUtils.adapt(ivClose, 50, 50, 50, 50);
        ivClear = view.findViewById(ViewIdRes.iv_clear);
        ViewUtils.adapt(ivClear, 50, 50, 50, 50);
        ivRedo = view.findViewById(ViewIdRes.iv_redo);
        ViewUtils.adapt(ivRedo, 50, 50, 50, 50);
        ivUndo = view.findViewById(ViewIdRes.iv_undo);
        ViewUtils.adapt(ivUndo, 50, 50, 50, 50);
        draftView = view.findViewById(ViewIdRes.draftView);
    }

    public void hideDraftView() {
        // If the pad was never shown, parent is null and only the flag is reset.
        if (parent != null) {
            parent.removeView(this);
        }
        isShow = false;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void showDraftView(ViewGroup parent) {
        // A second show while the pad is visible is ignored, even with a different parent.
        if (!isShow) {
            this.parent = parent;
            // MATCH_PARENT on both axes makes the pad cover the whole parent.
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            isShow = true;
        }
    }
}
