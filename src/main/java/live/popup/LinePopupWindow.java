/*
 * Shows a drop-down list of playback lines and switches the live player to the line tapped.
 * Although the class extends PopupWindow, showing and dismissing go through the inner popupWindow
 * field built in initView. setLines supplies the items and the tap handler, and showBelow opens
 * the list under an anchor.
 */
package live.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.vote.model.FlaggedText;
import com.bokecc.livemodule.padlive.chat.adapter.PadLivePlayLineCutRecyclerAdapter;
import com.bokecc.sdk.mobile.live.DWLive;
import popup.IndexCallback;
import track.util.DensityUtils;

import java.util.ArrayList;

/**
 * 线路切换弹出框
 */
public class LinePopupWindow extends PopupWindow {

    public PopupWindow popupWindow;
    public Context context;
    public PadLivePlayLineCutRecyclerAdapter adapter;

    public LinePopupWindow(Context context) {
        super();
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(LayoutIds.pad_live_line_cut_popup_layout, null);
        RecyclerView recyclerView = view.findViewById(ResourceIds.new_live_line_cut_popup_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PadLivePlayLineCutRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A transparent background drawable is set together with outside-touchable, so a tap
        // outside the list closes it.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setLines(final ArrayList<FlaggedText> lines) {
        adapter.setLineItems(lines);
        adapter.setClickListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int position) {
                // 更新列表
                for (int j = 0; j < lines.size(); j++) {
                    lines.get(j).setFlag(false);
                }
                lines.get(position).setFlag(true);
                adapter.setLineItems(lines);

                if (DWLive.getInstance() != null) {
                    DWLive.getInstance().changePlaySource(position);
                }

                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showBelow(View view) {
        // Shifts the list 30 dp to the left of the anchor's left edge.
        popupWindow.showAsDropDown(view, -DensityUtils.dpToPx(context, 30), 0);
    }

}
