// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.components;

/** The legend switch; this stand-in draws no legend. */
public class Legend extends ComponentBase {
}
