/*
 * Shows a list of supplementary strings in a RecyclerView inside the dimmed popup, and tapping the
 * backdrop closes it. The listener is stored only after the base constructor returns. The adapter
 * is therefore built in setSupplementaryData, once the listener exists.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.modules.pad.livepadmodule.adapter.SupplementaryRecyclerViewAdapter;

import app.res.ids2.DimenIdHolder;
import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;
import app.live.listener.ItemClickListener;

public class SupplementaryPopupWindow extends BasePopupWindow {
    public View contentView;
    public RecyclerView recyclerView;
    public SupplementaryRecyclerViewAdapter adapter;
    public ItemClickListener model;

    public SupplementaryPopupWindow(Context context, ItemClickListener adapterModel) {
        super(context);
        this.model = adapterModel;
    }

    /**
     * Runs from the BasePopupWindow constructor before model is assigned, so nothing here may rely
     * on model.
     */
    @Override
    public void initView(Context context) {
        //父类中调用了initView
        contentView = LayoutInflater.from(context).inflate(LayoutRes2.pad_pop_supplementary, null, false);
        setContentView(contentView);
        recyclerView = contentView.findViewById(ViewIds.recyclerView_supplementary);
        // Clicks on the root view, outside the list, dismiss the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplementaryPopupWindow.this.dismiss();
            }
        });
    }

    /**
     * Each call builds a fresh adapter and layout manager. It then narrows the window to the
     * dp_240 dimension and sets the height to -1, the MATCH_PARENT value, replacing the size set
     * by the base class.
     */
    public void setSupplementaryData(String[] strings) {
        // The base constructor sets context, so this guard only returns early when a null context
        // was passed in.
        if (context == null) {
            return;
        }
        adapter = new SupplementaryRecyclerViewAdapter(strings, context, model);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setWidth(context.getResources().getDimensionPixelOffset(DimenIdHolder.dp_240));
        setHeight(-1);
    }

}
