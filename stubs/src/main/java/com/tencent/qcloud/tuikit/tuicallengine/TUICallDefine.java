// Stand-in for TUICallEngine's TUICallDefine (com.tencent.qcloud.tuikit.tuicallengine, not served here).
package com.tencent.qcloud.tuikit.tuicallengine;

public final class TUICallDefine {
    private TUICallDefine() {
    }

    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Role {
        None, Caller, Called
    }
}
