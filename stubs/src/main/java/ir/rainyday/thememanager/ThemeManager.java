// Stand-in for ThemeManager (ir.rainyday.thememanager, not served here): remembers the theme style the app
// chose and sets it on each activity that asks, before its content is set.
package ir.rainyday.thememanager;

import android.app.Activity;

public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private int currentTheme;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentTheme(int styleRes) {
        currentTheme = styleRes;
    }

    /** Until a theme is chosen the activity keeps the one its manifest entry gives. */
    public void applyTheme(Activity activity) {
        if (currentTheme != 0) {
            activity.setTheme(currentTheme);
        }
    }
}
