// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served here): a push service that is not
// reachable from here. Alias calls are recorded on the device (SharedPreferences "jpush"); no push comes.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ALIAS).apply();
    }
}
