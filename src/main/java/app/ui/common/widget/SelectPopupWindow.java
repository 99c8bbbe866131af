/*
 * Full-width popup listing selectable items in a RecyclerView. The constructor wires the adapter's
 * callback so that choosing an item first dismisses the popup and then forwards the item and
 * position to the listener from setItemSelectListener. Tapping the root layout also dismisses it.
 * setItems sizes the list by item count up to a cap, and filterItems hands a code to the adapter
 * to mark an item selected.
 */
package app.ui.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.adapter.ItemSelectPopupWindowAdapter;
import com.obdera.baseui.widget.DLLinearLayoutManager;

import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.core.util.DisplayUtil;
import app.core.util.ListUtil;

import java.util.List;

public class SelectPopupWindow<T> extends PopupWindow {
    public LinearLayout rootLayout;
    public RecyclerView listView;
    public ItemSelectPopupWindowAdapter<T> adapter;
    public View spaceView;
    public OnItemSelectedListener listener;
    /**
     * Both heights are converted to pixels once, when the popup is created.
     */
    public final int itemHeight = DisplayUtil.dip2px(50); //单项需要展示的高度 50dp
    public final int maxHeight = DisplayUtil.dip2px(420);//最高显示高度 420dp

    public SelectPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.popup_common_item_select, null);
        rootLayout = (LinearLayout) contentView.findViewById(ViewIds.popup_parent_layout);
        listView = (RecyclerView) contentView.findViewById(ViewIds.popup_list);
        DLLinearLayoutManager manager = new DLLinearLayoutManager(context);
        listView.setLayoutManager(manager);
        adapter = new ItemSelectPopupWindowAdapter<>(context);
        listView.setAdapter(adapter);
        spaceView =rootLayout.findViewById(ViewIds.space);
        adapter.setListener(new ItemSelectPopupWindowAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(ItemSelectPopupWindowAdapter.SelectItem item, int position) {
                // Dismisses before the null check, so the popup closes even when no listener is
                // set.
                dismiss();
                if(null == listener)
                    return;
                listener.onItemSelected(item, position);
            }
        });
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Together with the background set below, this lets a touch outside the window dismiss it.
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        rootLayout.setOnClickListener(view -> onRootClick(view));
    }


    public interface OnItemSelectedListener<T> {
        void onItemSelected(ItemSelectPopupWindowAdapter.SelectItem<T> item, int position);
    }


    private void onRootClick(View view) {
        dismiss();
    }

    /**
     * The list height is the item count times 50 dp, capped at 420 dp: 5 items give 250 dp, and 10
     * items give 420 dp instead of 500. Empty input still reaches the adapter but leaves the
     * height as it was.
     */
    public void setItems(List<ItemSelectPopupWindowAdapter.SelectItem<T>> items) {
        adapter.setItems(items);
        if (ListUtil.isEmpty(items))
            return;
        int height = items.size() * itemHeight > maxHeight ? maxHeight : items.size() * itemHeight;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    public void setItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An empty filter is ignored; otherwise the string is passed on as an item code.
     */
    public void filterItems(String filter) {
        if (TextUtils.isEmpty(filter))
            return;
        adapter.selectItemByCode(filter);
    }
}
