package ui.recycle;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * The RecycleBin facilitates reuse of views across layouts. The RecycleBin has
 * two levels of storage: ActiveViews and ScrapViews. ActiveViews are those
 * views which were onscreen at the start of a layout. By construction, they are
 * displaying current information. At the end of layout, all views in
 * ActiveViews are demoted to ScrapViews. ScrapViews are old views that could
 * potentially be used by the adapter to avoid allocating views unnecessarily.
 *
 */
public class RecycleBin {

    // 按类型保存的废弃view
    public SparseArray<View>[] scrapViewsByType;

    /**
     * Number of view types.
     */
    public int viewTypeCount;
    /**
     * Scrap views of the first view type, used when there is only one type.
     */
    public SparseArray<View> defaultScrapViews;

    /**
     * Views that were on screen at the start of a layout. Entries may be null.
     */
    public View[] activeViews = new View[0];

    /**
     * View types of the views in activeViews.
     */
    public int[] activeViewTypes = new int[0];

    // 优先取出position对应的view，没有则取出最后一个
    public static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        // Returns the view stored for this exact position, otherwise the one with the highest key,
        // since SparseArray keeps keys ascending. The returned view is removed; an empty array
        // gives null.
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    @SuppressLint("NewApi")
    public void addScrapView(View scrap, int position, int viewType) {
        // setViewTypeCount must run first or the arrays are null. With several types, viewType
        // must be in 0..viewTypeCount-1; a second scrap at the same position replaces the first.
        if (viewTypeCount == 1) {

            defaultScrapViews.put(position, scrap);
        } else {
            scrapViewsByType[viewType].put(position, scrap);
        }
        // Clears the delegate so a reused view carries no accessibility behavior from its old
        // item; the call exists from API 14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    public View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(defaultScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViewsByType.length) {
            return retrieveFromScrap(scrapViewsByType[viewType], position);
        } else {
            return null;
        }
    }


    // 每种类型的废弃view数量不超过activeViews的长度，多余的从末尾移除
    public final void trimExcess() {

        // Caps each type's scrap at activeViews.length, dropping highest keys first. Example: 5
        // scraps and 3 active slots gives excess 2, removing indices 4 then 3. With the initial
        // empty activeViews, all scrap is dropped.
        final int mActiveViewsSize = activeViews.length;
        final int typeCount = viewTypeCount;

        SparseArray<View>[] mScrapViewsByType = scrapViewsByType;
        for (int ix = 0; ix < typeCount; ++ix) {

            final SparseArray<View> scrap = mScrapViewsByType[ix];

            final int scrapCount = scrap.size();
            final int excess = scrapCount - mActiveViewsSize;
            for (int jx = 0; jx < excess; ++jx) {
                scrap.remove(scrap.keyAt(scrapCount - 1 - jx));
            }
        }
    }

    /**
     * Move all views remaining in mActiveViews to mScrapViews.
     */
    @SuppressLint("NewApi")
    public void moveToScrap() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final int count = activeViews.length;
        final boolean multipleScraps = (viewTypeCount > 1);

        SparseArray<View> scrapViews = defaultScrapViews;

        // Every non-null slot is cleared and its type set to -1, even when the type is invalid and
        // the view is dropped instead of scrapped. The scrap key is the slot index.
        for (int i = count - 1; i >= 0; --i) {

            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!isValidViewType(whichScrap)) {
                    continue;
                }
                // With several types, whichScrap must be below viewTypeCount; with one, every view
                // goes to defaultScrapViews.
                if (multipleScraps) {

                    scrapViews = this.scrapViewsByType[whichScrap];
                }

                scrapViews.put(i, victim);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }

        }


        trimExcess();
    }

    /**
     * Sets the type count to the requested type count and replaces all
     * scrap storage with empty storage.
     *
     * @param typeCount The type count to set.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})

    public void setViewTypeCount(int typeCount) {
        // Discards all stored scrap; counts below 1 are rejected.
        if (typeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        final SparseArray<View>[] scrapViews = new SparseArray[typeCount];
        for (int i = 0; i < typeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }


        viewTypeCount = typeCount;
        // defaultScrapViews and scrapViewsByType[0] are the same object, so both paths share
        // storage.
        defaultScrapViews = scrapViews[0];
        scrapViewsByType = scrapViews;
    }

    /**
     * @param viewType The ViewType to check.
     * @return True if <var>viewType</var> is valid for retrieval or storage from
     * this view container.
     */
    public boolean isValidViewType(int viewType) {
        // Only negatives are rejected, which excludes the -1 written into cleared slots.
        return viewType >= 0;
    }

}
