// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service, not served here): the base of the
// app's push receiver. No push service runs here, so nothing is delivered to it; the hooks the app
// overrides do nothing of their own.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
