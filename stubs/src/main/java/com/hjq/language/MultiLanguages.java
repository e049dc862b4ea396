// Stand-in for MultiLanguages (com.hjq.language, not served here): keeps the app language chosen through
// setAppLanguage in SharedPreferences and applies it to every context that attach() wraps.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY_LOCALE = "app_locale";

    private MultiLanguages() {
    }

    /** Called from the Application: its own resources take the saved language. */
    public static void init(Application application) {
        Locale locale = getSavedLocale(application);
        if (locale != null) {
            updateResources(application.getResources(), locale);
        }
    }

    /** Wraps an activity's base context so that its resources resolve in the app language. */
    public static Context attach(Context context) {
        Locale locale = getSavedLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    /** Saves the language; activities created from now on use it, and so do this context and the app's. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            updateResources(app.getResources(), locale);
        }
        return true;
    }

    private static Locale getSavedLocale(Context context) {
        String tag = prefs(context).getString(KEY_LOCALE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
