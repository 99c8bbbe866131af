/*
 * Shows a drop-down popup listing one inflated row per PopMenuItem, each with text and an optional
 * icon, inside rootLayout. Row widths are only known after layout, so adjustToLayout defers
 * measuring to a one-shot layout listener. That listener stores the widest and narrowest widths in
 * the static maxW and minW, stretches every row to maxW and, when it has an anchor, calls
 * setoffSet. setoffSet turns those widths and the anchor's geometry into padding on rootLayout.
 * show() applies that padding before showAsDropDown, and setOnItemClickListener must run after
 * construction, once the rows exist.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import h.f.b0.f.log.Logger;
import app.exam.ViewIdRes;
import app.core.component.res.LayoutRes;
import app.core.util.DisplayUtil;
import app.core.framework.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 功能描述：弹出窗
 */
public class MenuPopWindow extends PopupWindow {

    /**
     * Being static, these widths are shared by every MenuPopWindow instance and hold the values
     * from the most recent layout pass of any of them.
     */
    private static int maxW;
    private static int minW;
    private static int corner=2;
    private Resources resources;
    private LinearLayout rootLayout;
    private ArrayList<PopMenuItem> menuItemList;

    public MenuPopWindow(Context context, ArrayList<PopMenuItem> menuItemList) {
        super(context);
        this.menuItemList = menuItemList;
        initView(context);
    }

    /**
     * Registers a listener on the first row, since measured widths exist only after layout. With
     * no rows, getChildAt(0) is null and the resulting exception is caught and printed.
     */
    private void adjustToLayout(final View anchor) {
        try {
            //测量最大最小宽度
            final View child = rootLayout.getChildAt(0);
            child
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // Widths of all items; DisplayUtil.screenWidth caps minW.
                                    int count = rootLayout.getChildCount();
                                    int widths[] = new int[count];
                                    for (int i = 0; i < count; i++) {
                                        widths[i] = rootLayout.getChildAt(i).getMeasuredWidth();
                                    }
                                    // For row widths {120, 200, 160}, maxW becomes 200 and minW
                                    // becomes 120.
                                    maxW = getMax(widths);
                                    minW = getMin(widths);

                                    measure();
                                    if (anchor != null)
                                        setoffSet(anchor);

                                    // Removing the listener makes it run once, so later layouts do
                                    // not measure and pad again.
                                    child.getViewTreeObserver()
                                         .removeGlobalOnLayoutListener(this);
                                }
                            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 最大宽度
     */
    private int getMax(int[] x) {
        // Starts at 0, so an empty array yields 0.
        int max = 0;
        for (int i = 0; i < x.length; i++) {
            if (x[i] > max) max = x[i];
        }
        return max;
    }
    /**
     * 最小宽度
     */
    private int getMin(int[] x) {
        // Starts at the screen width, so the result never exceeds it and an empty array yields the
        // screen width.
        int min = DisplayUtil.screenWidth;
        for (int i = 0; i < x.length; i++) {
            if (x[i] < min) min = x[i];
        }
        return min;
    }

    private void initView(Context context) {
        resources = context.getResources();
        rootLayout = (LinearLayout) View.inflate(context, LayoutRes.menu_pop_layout, null);
        // With no items this returns before the size, focus, background and content view are set.
        if (CollectionUtils.isEmpty(menuItemList)) {
            Logger.info("MenuPopwindow", "initView: itemTextList is null");
            return;
        }

        for (int index = 0; index < menuItemList.size(); index++) {
            PopMenuItem popMenuItem = menuItemList.get(index);
            String itemText = popMenuItem.menuText;
            LinearLayout textLayout = (LinearLayout) View.inflate(context, LayoutRes.view_menu_text, null);
            TextView tv_text = textLayout.findViewById(ViewIdRes.tv_text);
            tv_text.setText(itemText);
            // -1 is PopMenuItem's default and means no icon, so the icon view keeps its inflated
            // visibility.
            if (popMenuItem.iconResId != -1) {
                ImageView iv_icon = textLayout.findViewById(ViewIdRes.iv_icon);
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(popMenuItem.iconResId);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLayout.addView(textLayout,layoutParams);
        }
        // With a null anchor only the widths are measured and equalised; the offset is applied
        // later by show().
        adjustToLayout(null);
        // The popup fills the screen, and rootLayout gets a transparent background, so a tap
        // outside the rows lands on rootLayout and its click listener dismisses the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOutsideTouchable(true);

        setContentView(rootLayout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Gives every row the widest row's width so the rows line up.
     */
    private void measure() {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            rootLayout
                    .getChildAt(i)
                    .getLayoutParams().width = maxW;
        }
    }

    /**
     * Example: maxW 300, minW 200 and corner 2 give dis = 48; an anchor 240 wide with parent right
     * padding 10 gives xOff = 70, so the right padding is 22.
     */
    private void setoffSet(View anchor) {
        View parent = (View) anchor.getParent();
        int xOff = anchor.getMeasuredWidth() / 4 + parent.getPaddingRight();
        int dis = (maxW - minW) / 2 - corner;
        // dis is negative when the widths differ by less than 4, including the unmeasured state
        // where both are 0; the anchor is then passed to a new layout pass.
        if (dis < 0) {
            adjustToLayout(anchor);
        } else {
            int TopOff = parent.getPaddingBottom() + 50;
            rootLayout.setPadding(0, TopOff, xOff - dis, 0);
        }
    }

    public LinearLayout getView(){
        return rootLayout;
    }

    /**
     * Replaces each row's click listener; position is the row index, which matches the index in
     * menuItemList.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener){
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            final int position = i;
            View view = rootLayout.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the callback runs.
                    MenuPopWindow.this.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(rootLayout,view,position);
                    }
                }
            });
        }
    }

    public void show(View anchorView){
        setoffSet(anchorView);
        this.showAsDropDown(anchorView);
    }

    public interface OnItemClickListener{
        void onItemClick(ViewGroup parent,View view,int position);
    }

/**
 * The one-argument constructor keeps iconResId at -1, so that row shows no icon.
 */
public static class PopMenuItem{

    public PopMenuItem(String menuText) {
        this.menuText = menuText;
    }

    public PopMenuItem(int iconResId, String menuText) {
        this.iconResId = iconResId;
        this.menuText = menuText;
    }

    public int iconResId = -1;
    public String menuText;
}

}
