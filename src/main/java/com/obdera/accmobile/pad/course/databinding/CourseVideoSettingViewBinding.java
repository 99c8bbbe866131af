/*
 * Wraps an inflated video-settings layout whose root is a ScrollView and exposes 32 of its
 * descendant views as public final fields. The static inflate overloads build the view tree from
 * LayoutIds.course_video_setting_view and hand its root to bind. bind resolves every view by its
 * ResourceIds constant in one fixed nested order. It either returns a binding with every field set
 * or throws a NullPointerException naming the first id it could not find, so a binding obtained
 * through bind or inflate never holds a null view. The root ScrollView is stored twice, as
 * rootView and as settingScrollView.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * Every view reference is fixed at construction and never reassigned. In this class only bind
 * looks views up, while the public constructor accepts whatever views it is given without checking
 * them.
 */
public final class CourseVideoSettingViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. bind gets it by casting the view it
     * was given, then passes that same object again as settingScrollView.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Resolved from ResourceIds.iv_brightness. Several fields here are named differently from
     * their ids, so search by the ResourceIds constant rather than the field name when tracing a
     * view.
     */
    @NonNull
    public final ImageView brightnessIcon;

    @NonNull
    public final TextView brightnessText;

    /**
     * Resolved from ResourceIds.iv_brightness_right. Inside bind the local that holds it is called
     * brightnessRight, and it is passed into the constructor's brightnessRightIcon parameter.
     */
    @NonNull
    public final ImageView brightnessRightIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final FlexboxLayout flexSpeed;

    @NonNull
    public final FlexboxLayout flexTime;

    /**
     * Resolved from ResourceIds.briderix_video_light_progress, which is the third lookup in bind,
     * right after the audio SeekBar.
     */
    @NonNull
    public final SeekBar lightProgress;

    /**
     * Resolved from ResourceIds.briderix_play_type_setting, the first id bind checks. If this view
     * is absent, the exception names this id and no other lookup runs.
     */
    @NonNull
    public final RelativeLayout playTypeSetting;

    @NonNull
    public final RelativeLayout playLineLayout;

    @NonNull
    public final RelativeLayout speedSetting;

    /**
     * Resolved from ResourceIds.tv_set_time, which is looked up after tv_brightness and before
     * tv_setting.
     */
    @NonNull
    public final TextView setTimeText;

    /**
     * The six timer Buttons come from the briderix_video_timer_* ids. They fill six consecutive
     * Button constructor parameters, so their relative order there decides which field gets which
     * button.
     */
    @NonNull
    public final Button timerClose;

    @NonNull
    public final Button timerHalfHour;

    @NonNull
    public final Button timerHour;

    @NonNull
    public final Button timerOneAndHalfHours;

    @NonNull
    public final Button timerPlayOne;

    @NonNull
    public final Button timerPlayTwo;

    /**
     * Resolved from ResourceIds.briderix_video_audio_progress, the second lookup in bind. It is
     * the first constructor argument after playTypeSetting, even though it is declared much later
     * among the fields.
     */
    @NonNull
    public final SeekBar audioProgress;

    /**
     * Resolved from ResourceIds.iv_volumn, spelled as it stands; its partner volumeRightIcon comes
     * from ResourceIds.iv_volumn_right and volumeText from ResourceIds.tv_volumn.
     */
    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final ImageView volumeRightIcon;

    @NonNull
    public final TextView videoLineText;

    @NonNull
    public final TextView videoSpeedText;

    @NonNull
    public final TextView settingText;

    /**
     * The seven speed TextViews are resolved from tv_speed_0_8X through tv_speed_2_0X in that
     * order. They fill seven consecutive TextView constructor parameters in the same order, so a
     * swap there compiles and silently mislabels fields.
     */
    @NonNull
    public final TextView speed08Text;

    @NonNull
    public final TextView speed10Text;

    @NonNull
    public final TextView speed12Text;

    @NonNull
    public final TextView speed13Text;

    @NonNull
    public final TextView speed15Text;

    @NonNull
    public final TextView speed18Text;

    @NonNull
    public final TextView speed20Text;

    /**
     * Resolved from ResourceIds.briderix_video_play_line_container, the fourth lookup. It is the
     * first FlexboxLayout found, before flexSpeed and flexTime.
     */
    @NonNull
    public final FlexboxLayout playLineContainer;

    /**
     * Has no lookup of its own. When the binding comes from bind, it is the same object as
     * rootView, because bind passes its cast root for both constructor parameters.
     */
    @NonNull
    public final ScrollView settingScrollView;

    /**
     * The parameter order differs from the field declaration order and follows the order bind
     * builds its arguments in. Many neighbouring parameters share a type (six Buttons, five
     * ImageViews, thirteen TextViews), so reordering either side compiles but binds views to the
     * wrong fields.
     */
    public CourseVideoSettingViewBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout playTypeSetting,
            @NonNull SeekBar audioProgress,
            @NonNull SeekBar lightProgress,
            @NonNull FlexboxLayout playLineContainer,
            @NonNull RelativeLayout playLineLayout,
            @NonNull RelativeLayout speedSetting,
            @NonNull Button timerClose,
            @NonNull Button timerHalfHour,
            @NonNull Button timerHour,
            @NonNull Button timerOneAndHalfHours,
            @NonNull Button timerPlayOne,
            @NonNull Button timerPlayTwo,
            @NonNull FlexboxLayout flexSpeed,
            @NonNull FlexboxLayout flexTime,
            @NonNull ImageView brightnessIcon,
            @NonNull ImageView brightnessRightIcon,
            @NonNull ImageView closeIcon,
            @NonNull ImageView volumeIcon,
            @NonNull ImageView volumeRightIcon,
            @NonNull ScrollView settingScrollView,
            @NonNull TextView brightnessText,
            @NonNull TextView setTimeText,
            @NonNull TextView settingText,
            @NonNull TextView speed08Text,
            @NonNull TextView speed10Text,
            @NonNull TextView speed12Text,
            @NonNull TextView speed13Text,
            @NonNull TextView speed15Text,
            @NonNull TextView speed18Text,
            @NonNull TextView speed20Text,
            @NonNull TextView videoLineText,
            @NonNull TextView videoSpeedText,
            @NonNull TextView volumeText) {
        // Plain assignments with no null or type checks. The @NonNull guarantee holds for
        // instances from bind, which reaches this constructor only after all 32 lookups returned
        // non-null.
        this.rootView = rootView;
        this.brightnessIcon = brightnessIcon;
        this.brightnessText = brightnessText;
        this.brightnessRightIcon = brightnessRightIcon;
        this.closeIcon = closeIcon;
        this.flexSpeed = flexSpeed;
        this.flexTime = flexTime;
        this.lightProgress = lightProgress;
        this.playTypeSetting = playTypeSetting;
        this.playLineLayout = playLineLayout;
        this.speedSetting = speedSetting;
        this.setTimeText = setTimeText;
        this.timerClose = timerClose;
        this.timerHalfHour = timerHalfHour;
        this.timerHour = timerHour;
        this.timerOneAndHalfHours = timerOneAndHalfHours;
        this.timerPlayOne = timerPlayOne;
        this.timerPlayTwo = timerPlayTwo;
        this.audioProgress = audioProgress;
        this.volumeIcon = volumeIcon;
        this.volumeText = volumeText;
        this.volumeRightIcon = volumeRightIcon;
        this.videoLineText = videoLineText;
        this.videoSpeedText = videoSpeedText;
        this.settingText = settingText;
        this.speed08Text = speed08Text;
        this.speed10Text = speed10Text;
        this.speed12Text = speed12Text;
        this.speed13Text = speed13Text;
        this.speed15Text = speed15Text;
        this.speed18Text = speed18Text;
        this.speed20Text = speed20Text;
        this.playLineContainer = playLineContainer;
        this.settingScrollView = settingScrollView;
    }

    /**
     * Meets the ViewBinding contract. The narrowed ScrollView return type lets callers use the
     * root as a ScrollView without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflated root gets no layout parameters derived from a parent, and it
     * is not attached anywhere. The caller must add it to a hierarchy itself.
     */
    @NonNull
    public static CourseVideoSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only so it can generate matching layout parameters
     * for the root. Attachment is never left to the inflater, because with attachToRoot true it
     * would return the parent instead of the inflated root that bind needs.
     */
    @NonNull
    public static CourseVideoSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.course_video_setting_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is attached before bind runs, so a missing-view exception leaves the
        // inflated view already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Can throw the missing-view NullPointerException from bind. In that case no binding is
        // returned, even though the tree has been inflated.
        return bind(root);
    }

    /**
     * Checks 32 views one by one, each nested inside the previous non-null check, so the first
     * absent view skips every later lookup and control falls through to the exception at the end.
     * The order of these checks is the order in which missing ids are reported.
     */
    @NonNull
    public static CourseVideoSettingViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and is never reset on success. When a check fails,
        // id still holds the constant of the view that was not found, and the code after the
        // nested blocks uses it for the message.
        int id = ResourceIds.briderix_play_type_setting;
        // findViewById infers its result type from the local's declared type. A view that has this
        // id but is not a RelativeLayout throws ClassCastException here, instead of taking the
        // missing-view path.
        RelativeLayout playTypeSetting = rootView.findViewById(id);
        if (playTypeSetting != null) {
            id = ResourceIds.briderix_video_audio_progress;
            SeekBar audioProgress = rootView.findViewById(id);
            if (audioProgress != null) {
                id = ResourceIds.briderix_video_light_progress;
                SeekBar lightProgress = rootView.findViewById(id);
                if (lightProgress != null) {
                    id = ResourceIds.briderix_video_play_line_container;
                    FlexboxLayout playLineContainer = rootView.findViewById(
                            id);
                    if (playLineContainer != null) {
                        id = ResourceIds.briderix_video_play_line_layout;
                        RelativeLayout playLineLayout = rootView.findViewById(
                                id);
                        if (playLineLayout != null) {
                            id = ResourceIds.briderix_video_speed_setting;
                            RelativeLayout speedSetting = rootView.findViewById(
                                    id);
                            if (speedSetting != null) {
                                id = ResourceIds.briderix_video_timer_close;
                                // The six timer Buttons are checked in a fixed order: close, half
                                // hour, hour, one and a half hours, play one, play two. The first
                                // absent one is reported.
                                Button timerClose = rootView.findViewById(id);
                                if (timerClose != null) {
                                    id = ResourceIds.briderix_video_timer_half_hour;
                                    Button timerHalfHour = rootView.findViewById(
                                            id);
                                    if (timerHalfHour != null) {
                                        id = ResourceIds.briderix_video_timer_hour;
                                        Button timerHour = rootView.findViewById(
                                                id);
                                        if (timerHour != null) {
                                            id = ResourceIds.briderix_video_timer_one_and_half_hours;
                                            Button timerOneAndHalfHours = rootView.findViewById(
                                                    id);
                                            if (timerOneAndHalfHours != null) {
                                                id = ResourceIds.briderix_video_timer_play_one;
                                                Button timerPlayOne = rootView.findViewById(
                                                        id);
                                                if (timerPlayOne != null) {
                                                    id = ResourceIds.briderix_video_timer_play_two;
                                                    Button timerPlayTwo = rootView.findViewById(
                                                            id);
                                                    if (timerPlayTwo != null) {
                                                        // Two FlexboxLayout lookups use ids without the
                                                        // briderix_ prefix. A view with either id that is
                                                        // not a FlexboxLayout fails with ClassCastException
                                                        // at the assignment.
                                                        id = ResourceIds.flex_speed;
                                                        FlexboxLayout flexSpeed = rootView.findViewById(
                                                                id);
                                                        if (flexSpeed != null) {
                                                            id = ResourceIds.flex_time;
                                                            FlexboxLayout flexTime = rootView.findViewById(
                                                                    id);
                                                            if (flexTime != null) {
                                                                id = ResourceIds.iv_brightness;
                                                                ImageView brightnessIcon = rootView.findViewById(
                                                                        id);
                                                                if (brightnessIcon != null) {
                                                                    id = ResourceIds.iv_brightness_right;
                                                                    // The local is named brightnessRight, but it is
                                                                    // passed into the constructor's brightnessRightIcon
                                                                    // parameter.
                                                                    ImageView brightnessRight = rootView.findViewById(
                                                                            id);
                                                                    if (brightnessRight != null) {
                                                                        id = ResourceIds.iv_close;
                                                                        ImageView closeIcon = rootView.findViewById(
                                                                                id);
                                                                        if (closeIcon != null) {
                                                                            // The id constant is spelled iv_volumn as it stands.
                                                                            // Renaming the field volumeIcon does not change
                                                                            // which view is found.
                                                                            id = ResourceIds.iv_volumn;
                                                                            ImageView volumeIcon = rootView.findViewById(
                                                                                    id);
                                                                            if (volumeIcon != null) {
                                                                                id = ResourceIds.iv_volumn_right;
                                                                                ImageView volumeRightIcon = rootView.findViewById(
                                                                                        id);
                                                                                if (volumeRightIcon != null) {
                                                                                    // The root is cast only after the first 19 lookups
                                                                                    // have succeeded. If one of those views is missing,
                                                                                    // the missing-view exception is thrown first.
                                                                                    // Otherwise a root that is not a ScrollView fails
                                                                                    // here with ClassCastException, even if a later
                                                                                    // TextView is also absent.
                                                                                    ScrollView root = (ScrollView) rootView;

                                                                                    // The remaining 13 lookups are all TextViews, from
                                                                                    // tv_brightness to tv_volumn.
                                                                                    id = ResourceIds.tv_brightness;
                                                                                    TextView brightnessText = rootView.findViewById(
                                                                                            id);
                                                                                    if (brightnessText != null) {
                                                                                        id = ResourceIds.tv_set_time;
                                                                                        TextView setTimeText = rootView.findViewById(
                                                                                                id);
                                                                                        if (setTimeText != null) {
                                                                                            id = ResourceIds.tv_setting;
                                                                                            TextView settingText = rootView.findViewById(
                                                                                                    id);
                                                                                            if (settingText != null) {
                                                                                                // Example: if tv_speed_1_3X is absent, id is left at
                                                                                                // that constant when the check fails. All nested
                                                                                                // blocks are skipped, and the exception names that
                                                                                                // resource, even though tv_speed_1_5X and later
                                                                                                // views were never checked.
                                                                                                id = ResourceIds.tv_speed_0_8X;
                                                                                                TextView speed08Text = rootView.findViewById(
                                                                                                        id);
                                                                                                if (speed08Text != null) {
                                                                                                    id = ResourceIds.tv_speed_1_0X;
                                                                                                    TextView speed10Text = rootView.findViewById(
                                                                                                            id);
                                                                                                    if (speed10Text != null) {
                                                                                                        id = ResourceIds.tv_speed_1_2X;
                                                                                                        TextView speed12Text = rootView.findViewById(
                                                                                                                id);
                                                                                                        if (speed12Text != null) {
                                                                                                            id = ResourceIds.tv_speed_1_3X;
                                                                                                            TextView speed13Text = rootView.findViewById(
                                                                                                                    id);
                                                                                                            if (speed13Text != null) {
                                                                                                                id = ResourceIds.tv_speed_1_5X;
                                                                                                                TextView speed15Text = rootView.findViewById(
                                                                                                                        id);
                                                                                                                if (speed15Text != null) {
                                                                                                                    id = ResourceIds.tv_speed_1_8X;
                                                                                                                    TextView speed18Text = rootView.findViewById(
                                                                                                                            id);
                                                                                                                    if (speed18Text != null) {
                                                                                                                        id = ResourceIds.tv_speed_2_0X;
                                                                                                                        TextView speed20Text = rootView.findViewById(
                                                                                                                                id);
                                                                                                                        if (speed20Text != null) {
                                                                                                                            // The last three lookups, tv_video_line,
                                                                                                                            // tv_video_speed and tv_volumn, feed the
                                                                                                                            // constructor's final three parameters in the same
                                                                                                                            // order.
                                                                                                                            id = ResourceIds.tv_video_line;
                                                                                                                            TextView videoLineText = rootView.findViewById(
                                                                                                                                    id);
                                                                                                                            if (videoLineText != null) {
                                                                                                                                id = ResourceIds.tv_video_speed;
                                                                                                                                TextView videoSpeedText = rootView.findViewById(
                                                                                                                                        id);
                                                                                                                                if (videoSpeedText != null) {
                                                                                                                                    id = ResourceIds.tv_volumn;
                                                                                                                                    TextView volumeText = rootView.findViewById(
                                                                                                                                            id);
                                                                                                                                    if (volumeText != null) {
                                                                                                                                        // Reached only when all 32 lookups returned
                                                                                                                                        // non-null. Arguments follow the constructor's
                                                                                                                                        // parameter order, not the field order, and root
                                                                                                                                        // appears twice: first as rootView and again as
                                                                                                                                        // settingScrollView.
                                                                                                                                        return new CourseVideoSettingViewBinding(
                                                                                                                                                root,
                                                                                                                                                playTypeSetting,
                                                                                                                                                audioProgress,
                                                                                                                                                lightProgress,
                                                                                                                                                playLineContainer,
                                                                                                                                                playLineLayout,
                                                                                                                                                speedSetting,
                                                                                                                                                timerClose,
                                                                                                                                                timerHalfHour,
                                                                                                                                                timerHour,
                                                                                                                                                timerOneAndHalfHours,
                                                                                                                                                timerPlayOne,
                                                                                                                                                timerPlayTwo,
                                                                                                                                                flexSpeed,
                                                                                                                                                flexTime,
                                                                                                                                                brightnessIcon,
                                                                                                                                                brightnessRight,
                                                                                                                                                closeIcon,
                                                                                                                                                volumeIcon,
                                                                                                                                                volumeRightIcon,
                                                                                                                                                root,
                                                                                                                                                brightnessText,
                                                                                                                                                setTimeText,
                                                                                                                                                settingText,
                                                                                                                                                speed08Text,
                                                                                                                                                speed10Text,
                                                                                                                                                speed12Text,
                                                                                                                                                speed13Text,
                                                                                                                                                speed15Text,
                                                                                                                                                speed18Text,
                                                                                                                                                speed20Text,
                                                                                                                                                videoLineText,
                                                                                                                                                videoSpeedText,
                                                                                                                                                volumeText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id then holds that view's constant, and
        // getResourceName turns it into the resource's full name. Resources.getResourceName throws
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null. That is why the
        // @NonNull return of bind and both inflate overloads holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public ImageView getIvClose() { return closeIcon; }
}
