// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, not served here; its engine is native
// LiteAV code for Android devices): a call service that is reachable but carries no media. Without a
// login nothing is placed. A placed call rings, and as no one can answer over it, each invitee reports no
// response after the ring time; joining a group call begins it.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;
import com.tencent.qcloud.tuikit.tuicallkit.state.TUICallState;

import java.util.Collections;
import java.util.List;

public final class TUICallKit {
    private static final String TAG = "TUICallKit";
    private static final long RING_MILLIS = 30_000L;
    private static TUICallKit instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private TUICallKit() {
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        return instance;
    }

    /** The stand-in shows no call screen, floating or not. */
    public void enableFloatWindow(boolean enable) {
    }

    public void call(String userId, TUICallDefine.MediaType mediaType) {
        ring(Collections.singletonList(userId), mediaType);
    }

    public void groupCall(String groupId, List<String> userIdList, TUICallDefine.MediaType mediaType) {
        ring(userIdList, mediaType);
    }

    public void joinInGroupCall(TUICommonDefine.RoomId roomId, String groupId, TUICallDefine.MediaType mediaType) {
        if (!loggedIn()) {
            return;
        }
        TUICallState.getInstance().setMediaType(mediaType);
        TUICallObserver observer = TUICallState.getInstance().getCallObserver();
        if (observer != null) {
            main.post(() -> observer.onCallBegin(roomId, mediaType, TUICallDefine.Role.Called));
        }
    }

    private void ring(List<String> userIds, TUICallDefine.MediaType mediaType) {
        if (!loggedIn()) {
            return;
        }
        TUICallState.getInstance().setMediaType(mediaType);
        main.postDelayed(() -> {
            TUICallState.getInstance().setMediaType(TUICallDefine.MediaType.Unknown);
            TUICallObserver observer = TUICallState.getInstance().getCallObserver();
            if (observer != null) {
                for (String userId : userIds) {
                    observer.onUserNoResponse(userId);
                }
            }
        }, RING_MILLIS);
    }

    private boolean loggedIn() {
        if (TUILogin.getLoginUser() == null) {
            Log.w(TAG, "not logged in to the call service: no call placed");
            return false;
        }
        return true;
    }
}
