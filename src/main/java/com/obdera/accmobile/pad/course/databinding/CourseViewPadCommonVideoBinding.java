/*
 * Wraps an inflated video player overlay whose root is a ConstraintLayout and exposes 25 of its
 * descendant views as public final fields. The inflate overloads build the tree from
 * LayoutIds.course_view_pad_common_video and pass its root to bind. bind resolves each view by its
 * ResourceIds constant in a fixed nested order and either returns a complete binding or throws a
 * NullPointerException naming the first absent id. Field order, constructor parameter order and
 * lookup order are identical here, which makes the three easy to keep in step.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.course.ui.view.VideoSpeedView;
import com.obdera.dlbizplayer.video.StrokeTextView;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * Every view reference is set once in the constructor and never reassigned. Only bind looks views
 * up, and the public constructor stores whatever it receives unchecked.
 */
public final class CourseViewPadCommonVideoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the view it was given to
     * ConstraintLayout only after every descendant lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView battery;

    @NonNull
    public final RelativeLayout expandLayout;

    @NonNull
    public final TextView nowTime;

    @NonNull
    public final ImageView openPip;

    @NonNull
    public final RelativeLayout paperLayout;

    @NonNull
    public final RelativeLayout paperRoot;

    /**
     * A StrokeTextView from the player library, resolved from ResourceIds.briderix_srt_text. A
     * view with that id of any other class makes bind fail with ClassCastException.
     */
    @NonNull
    public final StrokeTextView srtText;

    @NonNull
    public final LinearLayout systemInfo;

    @NonNull
    public final ImageView videoCapture;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final ImageView errorBack;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final TextView errorRestart;

    @NonNull
    public final ImageView fastForward;

    @NonNull
    public final ImageView goBack;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final TextView loadingValue;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final TextView netSpeed;

    @NonNull
    public final ImageView paperShowToolbar;

    @NonNull
    public final TextView playEnd;

    @NonNull
    public final ProgressBar secondProgressBar;

    /**
     * Typed as plain View and resolved from ResourceIds.view_back, so any view class carrying that
     * id satisfies the lookup without a cast failure.
     */
    @NonNull
    public final View viewBack;

    /**
     * A VideoSpeedView resolved from ResourceIds.view_video_speed, the last lookup in bind. It is
     * found and type-checked only after all 24 other views exist.
     */
    @NonNull
    public final VideoSpeedView videoSpeedView;

    /**
     * The parameter order matches the field declaration order, and bind passes its locals in that
     * same order. Adjacent parameters of one type, such as videoCapture, videoCover and errorBack
     * as ImageViews, can be swapped without a compile error, which would quietly bind the wrong
     * views.
     */
    public CourseViewPadCommonVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView battery,
            @NonNull RelativeLayout expandLayout,
            @NonNull TextView nowTime,
            @NonNull ImageView openPip,
            @NonNull RelativeLayout paperLayout,
            @NonNull RelativeLayout paperRoot,
            @NonNull StrokeTextView srtText,
            @NonNull LinearLayout systemInfo,
            @NonNull ImageView videoCapture,
            @NonNull ImageView videoCover,
            @NonNull ImageView errorBack,
            @NonNull FrameLayout errorContainer,
            @NonNull TextView errorMsg,
            @NonNull TextView errorRestart,
            @NonNull ImageView fastForward,
            @NonNull ImageView goBack,
            @NonNull LinearLayout loadingContainer,
            @NonNull TextView loadingValue,
            @NonNull ImageView lock,
            @NonNull TextView netSpeed,
            @NonNull ImageView paperShowToolbar,
            @NonNull TextView playEnd,
            @NonNull ProgressBar secondProgressBar,
            @NonNull View viewBack,
            @NonNull VideoSpeedView videoSpeedView) {
        // Plain assignments with no null or type checks. The @NonNull guarantee holds for
        // instances from bind, which calls this constructor only after all 25 lookups succeeded.
        this.rootView = rootView;
        this.battery = battery;
        this.expandLayout = expandLayout;
        this.nowTime = nowTime;
        this.openPip = openPip;
        this.paperLayout = paperLayout;
        this.paperRoot = paperRoot;
        this.srtText = srtText;
        this.systemInfo = systemInfo;
        this.videoCapture = videoCapture;
        this.videoCover = videoCover;
        this.errorBack = errorBack;
        this.errorContainer = errorContainer;
        this.errorMsg = errorMsg;
        this.errorRestart = errorRestart;
        this.fastForward = fastForward;
        this.goBack = goBack;
        this.loadingContainer = loadingContainer;
        this.loadingValue = loadingValue;
        this.lock = lock;
        this.netSpeed = netSpeed;
        this.paperShowToolbar = paperShowToolbar;
        this.playEnd = playEnd;
        this.secondProgressBar = secondProgressBar;
        this.viewBack = viewBack;
        this.videoSpeedView = videoSpeedView;
    }

    /**
     * Meets the ViewBinding contract. The narrowed ConstraintLayout return type spares callers a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout parameters derived from a parent and is
     * left unattached for the caller to place.
     */
    @NonNull
    public static CourseViewPadCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseViewPadCommonVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching here would make the inflater return the parent rather than the inflated root
        // that bind needs.
        View root = inflater.inflate(LayoutIds.course_view_pad_common_video, parent, false);
        // parent must be non-null when attachToParent is true. The view is added before bind runs,
        // so a missing-view exception leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs 25 lookups, each nested inside the previous non-null check, so the first absent
     * view ends the search and falls through to the exception. Unlike the settings binding, the
     * root cast comes last, after every lookup.
     */
    @NonNull
    public static CourseViewPadCommonVideoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and never cleared, so after a failed check it still
        // identifies the missing view.
        int id = ResourceIds.briderix_battery;
        ImageView battery = rootView.findViewById(id);
        if (battery != null) {
            id = ResourceIds.briderix_expand_layout;
            RelativeLayout expandLayout = rootView.findViewById(id);
            if (expandLayout != null) {
                id = ResourceIds.briderix_now_time;
                TextView nowTime = rootView.findViewById(id);
                if (nowTime != null) {
                    id = ResourceIds.briderix_open_pip;
                    ImageView openPip = rootView.findViewById(id);
                    if (openPip != null) {
                        id = ResourceIds.briderix_paper_layout;
                        RelativeLayout paperLayout = rootView.findViewById(id);
                        if (paperLayout != null) {
                            id = ResourceIds.briderix_paper_root;
                            RelativeLayout paperRoot = rootView.findViewById(id);
                            if (paperRoot != null) {
                                id = ResourceIds.briderix_srt_text;
                                // The StrokeTextView assignment fails with ClassCastException if
                                // the view with this id is some other TextView.
                                StrokeTextView srtText = rootView.findViewById(id);
                                if (srtText != null) {
                                    id = ResourceIds.briderix_system_info;
                                    LinearLayout systemInfo = rootView.findViewById(id);
                                    if (systemInfo != null) {
                                        id = ResourceIds.briderix_video_capture;
                                        ImageView videoCapture = rootView.findViewById(id);
                                        if (videoCapture != null) {
                                            id = ResourceIds.briderix_video_cover;
                                            ImageView videoCover = rootView.findViewById(id);
                                            if (videoCover != null) {
                                                // The error views (back button, container, message,
                                                // restart text) are checked as a group of four. The
                                                // first one absent is the one reported.
                                                id = ResourceIds.briderix_video_error_back;
                                                ImageView errorBack = rootView.findViewById(id);
                                                if (errorBack != null) {
                                                    id = ResourceIds.briderix_video_error_container;
                                                    FrameLayout errorContainer = rootView.findViewById(id);
                                                    if (errorContainer != null) {
                                                        id = ResourceIds.briderix_video_error_msg;
                                                        TextView errorMsg = rootView.findViewById(id);
                                                        if (errorMsg != null) {
                                                            id = ResourceIds.briderix_video_error_restart;
                                                            TextView errorRestart = rootView.findViewById(id);
                                                            if (errorRestart != null) {
                                                                id = ResourceIds.briderix_video_fast_forward;
                                                                ImageView fastForward = rootView.findViewById(id);
                                                                if (fastForward != null) {
                                                                    id = ResourceIds.briderix_video_go_back;
                                                                    ImageView goBack = rootView.findViewById(id);
                                                                    if (goBack != null) {
                                                                        // Example: if briderix_video_loading_value is
                                                                        // missing, id holds that constant when its check
                                                                        // fails. lock, netSpeed and every later view are
                                                                        // never checked, and the exception names the
                                                                        // loading-value resource.
                                                                        id = ResourceIds.briderix_video_loading_container;
                                                                        LinearLayout loadingContainer = rootView.findViewById(id);
                                                                        if (loadingContainer != null) {
                                                                            id = ResourceIds.briderix_video_loading_value;
                                                                            TextView loadingValue = rootView.findViewById(id);
                                                                            if (loadingValue != null) {
                                                                                id = ResourceIds.briderix_video_lock;
                                                                                ImageView lock = rootView.findViewById(id);
                                                                                if (lock != null) {
                                                                                    id = ResourceIds.briderix_video_netspeed;
                                                                                    TextView netSpeed = rootView.findViewById(id);
                                                                                    if (netSpeed != null) {
                                                                                        id = ResourceIds.briderix_video_paper_show_toolbar;
                                                                                        ImageView paperShowToolbar = rootView.findViewById(id);
                                                                                        if (paperShowToolbar != null) {
                                                                                            id = ResourceIds.briderix_video_play_end;
                                                                                            TextView playEnd = rootView.findViewById(id);
                                                                                            if (playEnd != null) {
                                                                                                id = ResourceIds.briderix_video_second_progressbar;
                                                                                                ProgressBar secondProgressBar = rootView.findViewById(id);
                                                                                                if (secondProgressBar != null) {
                                                                                                    // The last two ids carry no briderix_ prefix, and
                                                                                                    // view_back accepts any View subclass.
                                                                                                    id = ResourceIds.view_back;
                                                                                                    View viewBack = rootView.findViewById(id);
                                                                                                    if (viewBack != null) {
                                                                                                        id = ResourceIds.view_video_speed;
                                                                                                        VideoSpeedView videoSpeedView = rootView.findViewById(id);
                                                                                                        if (videoSpeedView != null) {
                                                                                                            // The ConstraintLayout cast runs only once all 25
                                                                                                            // views were found. A root of another type therefore
                                                                                                            // fails with ClassCastException, not the
                                                                                                            // missing-view message.
                                                                                                            return new CourseViewPadCommonVideoBinding(
                                                                                                                    (ConstraintLayout) rootView, battery,
                                                                                                                    expandLayout, nowTime, openPip, paperLayout,
                                                                                                                    paperRoot, srtText, systemInfo, videoCapture,
                                                                                                                    videoCover, errorBack,
                                                                                                                    errorContainer, errorMsg, errorRestart,
                                                                                                                    fastForward, goBack, loadingContainer,
                                                                                                                    loadingValue, lock, netSpeed, paperShowToolbar,
                                                                                                                    playEnd, secondProgressBar, viewBack,
                                                                                                                    videoSpeedView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts the id still held in id into
        // its full resource name and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind and of both inflate
        // overloads true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
