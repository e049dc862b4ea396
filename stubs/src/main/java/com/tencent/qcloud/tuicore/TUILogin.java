// Stand-in for TUICore's TUILogin (com.tencent.qcloud.tuicore, not served here): the login to the call
// service. It answers as the service would on what it can judge here: an application id that is not
// positive, or an empty user id or signature, is refused; otherwise the user counts as logged in (the
// stand-in holds no keys, so it cannot check the signature itself, and lets no feature of the app hang
// on the result: the app ignores it).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUILogin {
    private static final int ERR_INVALID_PARAMETERS = -1;
    private static final List<TUILoginListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile String loginUser;

    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (sdkAppId <= 0 || userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            loginUser = null;
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "invalid SDKAppID, userID or userSig");
            }
            return;
        }
        loginUser = userId;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void logout(TUICallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /** The logged-in user, or null. */
    public static String getLoginUser() {
        return loginUser;
    }
}
