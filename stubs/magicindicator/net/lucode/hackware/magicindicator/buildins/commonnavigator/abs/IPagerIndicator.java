// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): the
// mark (a View laid over the titles) that CommonNavigator moves under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The library's indicator gets PositionData through onPositionDataProvide rather than the title
 * views. It is also told of selection and scroll state.
 */
public interface IPagerIndicator {
    /** The title views, whose bounds share the indicator's coordinates. */
    void setTitles(List<View> titles);

    /** The pager sits positionOffset (0..1) of the way from page position to the next one. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
