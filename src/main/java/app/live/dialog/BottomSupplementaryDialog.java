/*
 * Shows an array of strings as a list inside a plain Dialog styled with CustomBottomDialog.
 * onCreate inflates dialog_supplementary, finds recyclerView, then fixes the window at the pixel
 * sizes dp2px gives for 400 by 440 dp, centered. setData only takes effect after onCreate has run,
 * because it does nothing while recyclerView is null. Each effective setData call builds a fresh
 * adapter and layout manager from the given array and listener.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.modules.pad.livepadmodule.adapter.SupplementaryRecyclerViewAdapter;

import skin.util.DisplayUtils;
import app.res.ids2.ConstantsHolder;
import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;
import app.live.listener.ItemClickListener;

public class BottomSupplementaryDialog extends Dialog {

    public RecyclerView recyclerView;
    public SupplementaryRecyclerViewAdapter adapter;
    /**
     * Kept so that setData and onCreate can build the adapter, the layout manager and the pixel
     * sizes after the constructor returns.
     */
    public Context context;

    public BottomSupplementaryDialog(Context context) {
        // 设置样式
        super(context, ConstantsHolder.CustomBottomDialog);
        this.context = context;
    }

    /**
     * 设置窗口显示
     */
    public void setWindowLayout(int width, int height, int gravity) {
        // Width and height are raw pixel values. They are written into the window attributes and
        // then applied with setAttributes.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = gravity;
        layoutParams.alpha = 1.0f; // 透明度
        layoutParams.dimAmount = 0.5f; // 黑暗度
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // Back presses also cancel the dialog, in addition to touches outside it.
        this.setCancelable(true);
    }

    public void setData(String[] data, ItemClickListener clickListener) {

        // If data is null, or setData is called before onCreate has set recyclerView, the call is
        // silently ignored and the list stays as it was.
        if (null != data && null != recyclerView) {
            if (null != adapter) {
                adapter = null;
            }
            adapter = new SupplementaryRecyclerViewAdapter(data, context, clickListener);
            adapter.setItemStyle(1);
            // A new layout manager is set on every call, together with the new adapter.
            recyclerView.setLayoutManager(new DLLinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_supplementary);
        recyclerView = findViewById(ViewIds.recycler_supplementary);
        // 获取屏幕的宽和高
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // The sizes are fixed dp values converted for this context, whatever the screen width and
        // height turn out to be.
        setWindowLayout(DisplayUtils.dp2px(context, 400f), DisplayUtils.dp2px(context, 440f), Gravity.CENTER);
    }
}
