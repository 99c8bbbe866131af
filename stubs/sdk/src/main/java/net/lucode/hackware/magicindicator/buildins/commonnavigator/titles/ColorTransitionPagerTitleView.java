/*
 * Stand-in (not part of the app) for MagicIndicator (net.lucode.hackware.magicindicator, which the
 * registry here does not serve): only the members the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** The library's colour-fading title; here it switches colour on selection. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
