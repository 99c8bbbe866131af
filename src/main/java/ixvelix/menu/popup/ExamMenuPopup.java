/*
 * A popup menu for the question screen that offers a calculator entry, three text sizes and
 * day/night skin switching. It inflates its own layout, sets up the window, finds its views,
 * routes every tap through one onClick, and on opening highlights the stored text size and the
 * current skin mode. Text-size taps update the highlight and then report a pixel size to the
 * MenuListener; mode taps toggle the skin only when it is not already in the chosen mode, and on
 * success a skin-change event is posted on the event bus. Every tap dismisses the popup.
 */
package ixvelix.menu.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.exam.entity.SkinChangeEvent;
import com.obdera.ixvelix.newexam.skinloader.ui.widget.SkinPopwindow;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;
import app.user.PreferenceStore;
import skin.manager.SkinManager;
import skin.manager.SkinUtils;

public class ExamMenuPopup extends SkinPopwindow implements View.OnClickListener {

    /**
     * Taken from the popup view and used to look up drawables, colors and the pixel sizes of the
     * three text-size dimensions.
     */
    public Resources resources;
    public TextView nightModeView;
    public TextView dayModeView;
    public TextView calculatorView;
    public TextView textSizeBigView, textSizeNormalView, textSizeSmallView;
    public LinearLayout rootLayout;
    /**
     * Must be set through setListener before the calculator or a text-size option is tapped,
     * because onClick calls it without a null check.
     */
    public MenuListener listener;
    public View line1;
    public View line2;


    public interface MenuListener {
        void onCalculatorClick();

        void onTextSizeChanged(int textSize);
    }

    public static ExamMenuPopup create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the window's WRAP_CONTENT settings, rather than a container,
        // decide the popup's size.
        final View popupView = inflater.inflate(LayoutRes2.view_do_ques_more, null);
        ExamMenuPopup popup = new ExamMenuPopup(popupView);
        return popup;
    }

    public ExamMenuPopup(View popupView) {
        super(popupView);
        // Must be assigned before bindViews, because the highlight methods called at its end read
        // colors and drawables from resources.
        resources = popupView.getResources();
        configureWindow();
        bindViews(popupView);
    }

    public final void bindViews(View popupView) {
        rootLayout = popupView.findViewById(ViewIdRes.root_content);
        calculatorView = popupView.findViewById(ViewIdRes.do_ques_calculator);
        textSizeBigView = popupView.findViewById(ViewIdRes.text_size_big);
        textSizeNormalView = popupView.findViewById(ViewIdRes.text_size_normal);
        textSizeSmallView = popupView.findViewById(ViewIdRes.text_size_small);
        dayModeView = popupView.findViewById(ViewIdRes.day_mode);
        nightModeView = popupView.findViewById(ViewIdRes.night_mode);
        line1 = popupView.findViewById(ViewIdRes.line_1);
        line2 = popupView.findViewById(ViewIdRes.line_2);

        calculatorView.setOnClickListener(this);
        textSizeBigView.setOnClickListener(this);
        textSizeNormalView.setOnClickListener(this);
        textSizeSmallView.setOnClickListener(this);
        dayModeView.setOnClickListener(this);
        nightModeView.setOnClickListener(this);

        // Syncs the highlights with the stored preference and the current skin each time a popup
        // is built.
        updateTextSizeState();
        updateModeStyle();
    }

    public final void configureWindow() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable, together with outside-touchable and focusable, lets an
        // outside tap or the back key close the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(StyleIds.mypopwindow_anim_style);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * 根据当前的皮肤更新模式按钮选中的状态
     */
    public final void updateModeStyle() {
        // A custom skin is treated as night mode: the night option is highlighted and the menu
        // background and divider lines use night colors; otherwise the day option is highlighted.
        if (SkinManager.getInstance().isCustomSkin()) {
            rootLayout.setBackgroundResource(DrawableIds.do_ques_bg_menu_night);
            dayModeView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(DrawableIds.day_mode_unselected), null, null, null);
            nightModeView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(DrawableIds.night_mode_selected), null, null, null);
            nightModeView.setBackgroundResource(DrawableIds.bg_selected_update_textsize);
            nightModeView.setTextColor(resources.getColor(ColorRes2.white));
            dayModeView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            dayModeView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
            line1.setBackgroundResource(ColorRes2.common_line_color_night);
            line2.setBackgroundResource(ColorRes2.common_line_color_night);
        } else {
            rootLayout.setBackgroundResource(DrawableIds.do_ques_bg_menu);
            dayModeView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(DrawableIds.day_mode_selected), null, null, null);
            nightModeView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(DrawableIds.night_mode_unselected), null, null, null);
            dayModeView.setBackgroundResource(DrawableIds.bg_selected_update_textsize);
            dayModeView.setTextColor(resources.getColor(ColorRes2.white));
            nightModeView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            nightModeView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
            line1.setBackgroundResource(ColorRes2.common_line_color);
            line2.setBackgroundResource(ColorRes2.common_line_color);
        }
    }

    /**
     * Maps the stored size to an option: text_xlarge to big, text_large to normal and text_normal
     * to small. A stored value that matches none of the three leaves all three options as the
     * layout defines them.
     */
    public final void updateTextSizeState() {
        int userTextSize = PreferenceStore.getInstance4().getUserTextSize();
        if (userTextSize == resources.getDimensionPixelSize(DimenRes2.text_xlarge)) {
            selectTextSize(ViewIdRes.text_size_big);
        } else if (userTextSize == resources.getDimensionPixelSize(DimenRes2.text_large)) {
            selectTextSize(ViewIdRes.text_size_normal);
        } else if (userTextSize == resources.getDimensionPixelSize(DimenRes2.text_normal)) {
            selectTextSize(ViewIdRes.text_size_small);
        }
    }

    /**
     * Highlights the chosen option and resets the other two, so exactly one appears selected; an
     * id other than the three size options changes nothing.
     */
    public final void selectTextSize(int viewId) {
        if (viewId == ViewIdRes.text_size_big) {
            textSizeBigView.setBackgroundResource(DrawableIds.bg_selected_update_textsize);
            textSizeBigView.setTextColor(resources.getColor(ColorRes2.white));
            textSizeNormalView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            textSizeNormalView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
            textSizeSmallView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            textSizeSmallView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
        } else if (viewId == ViewIdRes.text_size_normal) {
            textSizeNormalView.setBackgroundResource(DrawableIds.bg_selected_update_textsize);
            textSizeNormalView.setTextColor(resources.getColor(ColorRes2.white));
            textSizeSmallView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            textSizeSmallView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
            textSizeBigView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            textSizeBigView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
        } else if (viewId == ViewIdRes.text_size_small) {
            textSizeSmallView.setBackgroundResource(DrawableIds.bg_selected_update_textsize);
            textSizeSmallView.setTextColor(resources.getColor(ColorRes2.white));
            textSizeNormalView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            textSizeNormalView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
            textSizeBigView.setBackgroundResource(DrawableIds.bg_unselected_update_textsize);
            textSizeBigView.setTextColor(resources.getColor(ColorRes2.text_update_textsize));
        }
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == ViewIdRes.do_ques_calculator) {
                // Called without a null check, so a tap before setListener throws a
                // NullPointerException.
                listener.onCalculatorClick();
        } else if (viewId == ViewIdRes.text_size_big) {
            // The highlight is updated before the listener is told, so it shows the choice even if
            // the listener throws.
            selectTextSize(v.getId());
            listener.onTextSizeChanged(resources.getDimensionPixelSize(DimenRes2.text_xlarge));
        } else if (viewId == ViewIdRes.text_size_normal) {
            selectTextSize(v.getId());
            listener.onTextSizeChanged(resources.getDimensionPixelSize(DimenRes2.text_large));
        } else if (viewId == ViewIdRes.text_size_small) {
            selectTextSize(v.getId());
            listener.onTextSizeChanged(resources.getDimensionPixelSize(DimenRes2.text_normal));
        } else if (viewId == ViewIdRes.day_mode) {
            applyDayMode();
        } else if (viewId == ViewIdRes.night_mode) {
            applyNightMode();
        }

        // Reached for every tap, including the mode taps, so the popup closes whether or not the
        // skin actually changed.
        dismiss();

    }

    public final void applyDayMode() {
        //点击日间模式之前，不是日间模式，才需要去设置日间模式
        if (SkinUtils.isDefaultSkin()) {
            return;
        } else {
            postSkinChangeEvent();
        }
    }

    /**
     * 判断当前的皮肤类型，是否是自定义的皮肤:
     */
    public final void applyNightMode() {
        // The mirror of applyDayMode: the skin is toggled only while the default skin is active,
        // so repeated night taps never toggle it back to day.
        if (SkinUtils.isDefaultSkin()) {
            postSkinChangeEvent();
        } else {
            return;
        }
    }

    /**
     * 发送皮肤改变的事件
     */
    public final void postSkinChangeEvent() {
        // Both mode buttons share this toggle, so the guards in applyDayMode and applyNightMode
        // are what decide the direction of the switch. Only a successful switch posts a
        // SkinChangeEvent, with isChange set to 0, under the "skin_change_event_tag" tag for bus
        // subscribers; a failure is silently ignored.
        SkinManager.getInstance().toggleSkin(new SkinManager.SkinListener() {
            @Override
            public void onSuccess() {
                SkinChangeEvent event = new SkinChangeEvent();
                event.setIsChange(0);
                org.simple.eventbus.EventBus.getDefault().post(event, "skin_change_event_tag");
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
