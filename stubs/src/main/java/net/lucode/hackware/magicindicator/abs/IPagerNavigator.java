// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve. Written
// from the app's calls only.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it receives the pager's page events. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
