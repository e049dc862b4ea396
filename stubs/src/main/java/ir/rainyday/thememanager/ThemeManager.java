// Stand-in for ThemeManager (ir.rainyday.thememanager, not served here): remembers the theme style the app
// chose (kept in SharedPreferences, so it outlives the process) and sets it on each activity that asks,
// before its content is set.
package ir.rainyday.thememanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private static final String PREFS = "theme_manager";
    private static final String KEY_THEME = "theme";
    private int currentTheme;
    /** A choice not yet written: setCurrentTheme has no context to write with. */
    private boolean unsaved;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentTheme(int styleRes) {
        currentTheme = styleRes;
        unsaved = true;
    }

    /** Until a theme is chosen the activity keeps the one its manifest entry gives. */
    public void applyTheme(Activity activity) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (unsaved) {
            prefs.edit().putInt(KEY_THEME, currentTheme).apply();
            unsaved = false;
        } else if (currentTheme == 0) {
            currentTheme = prefs.getInt(KEY_THEME, 0);
        }
        if (currentTheme != 0) {
            activity.setTheme(currentTheme);
        }
    }
}
