// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): a tab
// title (a View) that CommonNavigator tells how far the page at its index is being entered or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's title view also has onSelected and onDeselected. Here selection is signalled only
 * through onEnter and onLeave at 1.
 */
public interface IPagerTitleView {
    /** enterPercent goes from 0 to 1 as the page at index becomes the selected one. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** leavePercent goes from 0 to 1 as the page at index stops being the selected one. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
