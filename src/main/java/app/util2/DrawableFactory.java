package app.util2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds rounded solid-color backgrounds whose look changes between pressed, enabled and disabled
 * states.
 */
public class DrawableFactory {
    
    /**
     * 创建带有pressed状态的圆角StateListDrawable
     * 当pressed状态时颜色变深
     * 
     * @param radius 圆角半径 (像素)
     * @param normalColor 正常状态颜色
     * @return StateListDrawable
     */
    public static StateListDrawable createPressedSelector(int radius, int normalColor) {
        // 创建pressed状态颜色 (更深)
        int pressedColor = ColorUtils.darkenColor(normalColor);
        // The pressed color is the normal color with each RGB channel scaled to 80%.
        return createStateSelector(radius, pressedColor, normalColor);
    }
    
    /**
     * 创建带有自定义pressed颜色的圆角StateListDrawable
     * 
     * @param radius 圆角半径 (像素)
     * @param pressedColor pressed状态颜色
     * @param normalColor 正常状态颜色
     * @return StateListDrawable
     */
    public static StateListDrawable createStateSelector(int radius, int pressedColor, int normalColor) {
        // 创建pressed状态的Drawable
        GradientDrawable pressedDrawable = createRoundedShape(radius, pressedColor);
        
        // 创建normal状态的Drawable
        GradientDrawable normalDrawable = createRoundedShape(radius, normalColor);
        
        return buildStateList(pressedDrawable, normalDrawable);
    }
    
    /**
     * 创建基础的圆角形状
     * 
     * @param radius 圆角半径 (像素)
     * @param color 颜色
     * @return GradientDrawable
     */
    public static GradientDrawable createRoundedShape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is in pixels and is applied equally to all four corners.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return drawable;
    }
    
    /**
     * 构建StateListDrawable
     * 
     * @param pressedDrawable pressed状态Drawable
     * @param normalDrawable normal状态Drawable
     * @return StateListDrawable
     */
    public static StateListDrawable buildStateList(Drawable pressedDrawable, Drawable normalDrawable) {
        // StateListDrawable uses the first state set that matches. Pressed must therefore come
        // before enabled, and the empty set must come last. Reordering them would hide the pressed
        // look.
        StateListDrawable stateListDrawable = new StateListDrawable();
        
        // pressed状态
        stateListDrawable.addState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, 
                pressedDrawable
        );
        
        // normal状态
        stateListDrawable.addState(
                new int[]{android.R.attr.state_enabled}, 
                normalDrawable
        );
        
        // 默认状态 (disabled)
        GradientDrawable defaultDrawable = createRoundedShape(10, Color.GRAY);
        // An empty state set matches every state, so this gray shape shows whenever the view is
        // not enabled. Its radius is always 10 px, whatever radius the caller asked for.
        stateListDrawable.addState(new int[]{}, defaultDrawable);
        
        return stateListDrawable;
    }
}
