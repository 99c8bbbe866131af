/*
 * Scroll listener that ties image loading to RecyclerView scroll state, then forwards every event
 * to an optional delegate. All fields are public and are set by the caller. imageLoader must be
 * non-null before the first state change.
 */
package com.obdera.imageloadlib.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderImpl;

public class RecyclerViewPauseOnScrollListener extends RecyclerView.OnScrollListener {
    public ImageLoaderImpl imageLoader;

    public boolean pauseOnScroll;
    public boolean pauseOnDrag;
    public RecyclerView.OnScrollListener delegateScrollListener;

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Idle calls init every time. Dragging and settling call release only when their own flag
        // is set, so with both flags false release is never called.
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                imageLoader.init(view.getContext());
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (pauseOnDrag) {
                    imageLoader.release(view.getContext());
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (pauseOnScroll) {
                    imageLoader.release(view.getContext());
                }
                break;
        }
        // The delegate receives each state only after the loader has reacted to it.
        if (delegateScrollListener != null) {
            delegateScrollListener.onScrollStateChanged(view, scrollState);
        }


    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // This class does not use the scroll offsets; they only reach the delegate.
        super.onScrolled(view, dx, dy);

        if (delegateScrollListener != null) {
            delegateScrollListener.onScrolled(view, dx, dy);
        }
    }


}
