/*
 * Shows a chapter list inside a player popup. initContent inflates the layout and its
 * RecyclerView, setChapters attaches a new VideoChapterAdapter built with the current listener,
 * and refresh redraws that adapter. Tapping the root view dismisses the popup.
 */
package app.player.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.dlbizplayer.video.chapter.VideoChapterAdapter;

import app.res3.IdRes2;
import app.res3.LayoutRes2;

import player.controls.dialog.BasePlayerPopup;

import java.util.List;

public class ChapterPopup<S extends ChapterItem, T extends ChapterGroup<S>> extends BasePlayerPopup {

    public View rootView;
    public RecyclerView recyclerView;

    public ChapterListener listener;

    public VideoChapterAdapter adapter;

    public ChapterPopup(Context context) {
        super(context);
    }

    @Override
    public void initContent(Context context) {
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.briderix_video_chapter_layout, null, false);
        recyclerView = rootView.findViewById(IdRes2.briderix_video_chapter_recycle);
        setContentView(rootView);

        rootView.setOnClickListener(view -> dismiss());
    }

    @Override
    public void applyWindowSize(Context context, boolean landscape) {
        super.applyWindowSize(context, landscape);
        //设置弹层宽度
        setWidth(context.getResources().getDisplayMetrics().heightPixels / 2);
    }


    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setChapters(List<T> videoConfigs) {
        // The listener is passed to the adapter at construction, so setListener has to come before
        // setChapters. recyclerView must already exist from initContent, and each call replaces
        // the adapter.
        if (context == null) return;
        adapter = new VideoChapterAdapter(context, videoConfigs, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void setListener(ChapterListener listener) {
        this.listener = listener;
    }
}
