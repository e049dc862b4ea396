// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager), which the registry does not serve. Written
// from the app's calls only; it hands paging to ViewPager2.
package com.zhpan.bannerview.constants;

/** How pages sit: one at a time, or with the neighbours showing, scaled down, at the sides. */
public interface PageStyle {
    int NORMAL = 0;
    int MULTI_PAGE_SCALE = 1 << 3;
}
