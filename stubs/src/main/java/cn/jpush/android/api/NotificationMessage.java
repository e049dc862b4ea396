// Stand-in for JPush's NotificationMessage (cn.jpush.android.api, not served here): a notification as the
// push service hands it to the app's receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras the sender attached, as a JSON object string. */
    public String notificationExtras;
}
