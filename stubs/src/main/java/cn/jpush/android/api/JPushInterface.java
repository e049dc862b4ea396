// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served here): a push service that is not
// reachable from here. Alias calls are recorded on the device (SharedPreferences "jpush"). A notification the
// user taps (or that arrives) reaches the app's receiver as a broadcast to this package with one of the actions
// below and the sender's extras (a JSON object string) under EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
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
