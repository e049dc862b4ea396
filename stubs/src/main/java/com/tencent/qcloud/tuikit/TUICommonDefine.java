// Stand-in for TUIKit's TUICommonDefine (com.tencent.qcloud.tuikit, not served here).
package com.tencent.qcloud.tuikit;

public final class TUICommonDefine {
    private TUICommonDefine() {
    }

    public static class RoomId {
        public int intRoomId;
    }
}
