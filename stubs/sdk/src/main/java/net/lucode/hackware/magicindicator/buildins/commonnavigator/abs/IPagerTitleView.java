/*
 * Stand-in (not part of the app) for MagicIndicator (net.lucode.hackware.magicindicator, which the
 * registry here does not serve): only the members the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title: told when it becomes selected or not. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
