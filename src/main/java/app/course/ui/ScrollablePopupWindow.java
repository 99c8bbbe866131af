/*
 * Extends the chapter popup so that, after the base sizing runs, its own width and height replace
 * the base values and overscroll on the chapter list is switched off again, each time the window
 * is sized.
 */
package app.course.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ScreenUtils;
import app.player.chapter.ChapterPopup;

import java.lang.reflect.Field;

public class ScrollablePopupWindow extends ChapterPopup {
    public ScrollablePopupWindow(Context context) {
        super(context);
    }

    @Override public void applyWindowSize(Context context, boolean isLandscape) {
        super.applyWindowSize(context, isLandscape);
        //宽度取屏幕一半，高度取屏幕高度
        setWidth(ScreenUtils.getScreenWidth() / 2);
        setHeight(ScreenUtils.getScreenHeight());
        //设置弹窗recylerView滑动模式
        disableOverScroll();
    }

    //通过反射取父类的RecyclerView，禁止其过度滚动效果
    public final void disableOverScroll() {
        try {
            // The field is looked up by name on ChapterPopup and cast to RecyclerView; any failure
            // there is caught and printed, and the popup then keeps its default overscroll.
            Field rvField = ChapterPopup.class.getDeclaredField("m");
            rvField.setAccessible(true);

            RecyclerView rv = (RecyclerView) rvField.get(this);
            rv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
