package app.vote.fab;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * fab的点击监听
 */
public interface FabListener {
    /**
     * 切换事件
     */
    void onToggle(boolean isOpen);
    /**
     * 顶级按钮点击事件
     */
    void onButtonAction(FloatingActionButton v, Object tag);
}
