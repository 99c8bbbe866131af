/*
 * Base adapter for answer-card cells. Subclasses supply each position's item data, the column
 * count and the click handling. getView builds or reuses an AnswerCardItemView, binds it through
 * getItemData and attaches a click that reports the position back to onItemClick.
 */
package exam.answercard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.briderix.resource.ColorRes2;
import org.qcode.qskinloader.SkinManager;

public abstract class AnswerCardAdapter extends BaseAdapter {
    public Context context;

    public AnswerCardAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override
    public Object getItem(int position) {
        // Cells read their data through getItemData, so getItem carries nothing.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract AnswerCardItemView.AnswerItemData getItemData(int position);

    public abstract void onItemClick(int i);

    public abstract int getColumnCount();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast assumes that any recycled view passed in is an AnswerCardItemView.
        AnswerCardItemView view = (AnswerCardItemView) convertView;
        if (view == null) {
            view = new AnswerCardItemView(context);
        }
        view.bind(this, position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        // Registering the background with the skin manager makes a theme switch recolour the cell,
        // and applySkin(true) applies the current theme at once.
        SkinManager.with(view).addViewAttrs("background", ColorRes2.common_content_bg_color).applySkin(true);

        return view;
    }

}
