// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.components;

/** The description switch; the app turns it off and this stand-in draws no description text. */
public class Description extends ComponentBase {
}
