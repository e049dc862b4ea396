// Stand-in for TUICore's TUILoginListener (com.tencent.qcloud.tuicore.interfaces, not served here).
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    /** The signature the login used is no longer accepted; the app fetches a new one. */
    public void onUserSigExpired() {
    }
}
