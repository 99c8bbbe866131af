/*
 * Stand-in (not part of the app) for MagicIndicator (net.lucode.hackware.magicindicator, which the
 * registry here does not serve): only the members the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

/** The line under the tabs: given each title's bounds and the selected page. */
public interface IPagerIndicator {
    void onPageSelected(int position);

    void onPositionDataProvide(List<RectF> dataList);
}
