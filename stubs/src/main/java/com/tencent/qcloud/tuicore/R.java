// Stand-in for TUICore's resource class (com.tencent.qcloud.tuicore, not served here). In a full build the
// library's resources merge into the app's table and its R fields carry the merged ids; here the one string
// the app reads from it lives among the app's own resources, and the field hands on that id.
package com.tencent.qcloud.tuicore;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int date_yesterday = com.prinoren.app.R.string.date_yesterday;
    }
}
