// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve. Written
// from the app's calls only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Makes the titles and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of spare width a title gets. */
    public float getTitleWeight(Context context, int index) {
        return 1f;
    }
}
