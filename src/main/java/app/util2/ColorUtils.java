/*
 * Derives colour variants from packed ARGB ints using Android's Color channel accessors.
 */
package app.util2;

import android.graphics.Color;

public class ColorUtils {
    
    /**
     * 将颜色变深
     * @param color 原始颜色
     * @return 变深后的颜色
     */
    public static int darkenColor(int color) {
        // 获取RGB分量
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        
        // 降低亮度
        float factor = 0.8f;
        
        // Each channel is scaled by 0.8 and truncated, so 200 becomes 160; alpha is kept
        // unchanged.
        red = (int) (red * factor);
        green = (int) (green * factor);
        blue = (int) (blue * factor);
        
        return Color.argb(alpha, red, green, blue);
    }
    
    /**
     * 判断颜色是否为亮色
     * @param color 颜色值
     * @return true为亮色，false为暗色
     */
    public static boolean isLightColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        
        // 使用亮度公式判断
        float brightness = (0.299f * red + 0.587f * green + 0.114f * blue);
        // The weights sum to 1, so a grey of value v scores v: 200 counts as light and 128 does
        // not. Alpha is ignored.
        return brightness > 180;
    }
}
