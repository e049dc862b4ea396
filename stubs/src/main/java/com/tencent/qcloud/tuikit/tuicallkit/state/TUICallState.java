// Stand-in for TUICallKit's TUICallState (com.tencent.qcloud.tuikit.tuicallkit.state, not served here):
// the current call and the observer told about it.
package com.tencent.qcloud.tuikit.tuicallkit.state;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

public final class TUICallState {
    private static final TUICallState INSTANCE = new TUICallState();
    private TUICallObserver observer;
    private TUICallDefine.MediaType mediaType = TUICallDefine.MediaType.Unknown;

    private TUICallState() {
    }

    public static TUICallState getInstance() {
        return INSTANCE;
    }

    public void setCallObserver(TUICallObserver observer) {
        this.observer = observer;
    }

    public TUICallObserver getCallObserver() {
        return observer;
    }

    public void setMediaType(TUICallDefine.MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
