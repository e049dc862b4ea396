// Stand-in for TUICallKit's resource class (com.tencent.qcloud.tuikit.tuicallkit.R, not served here): the
// resources the tree's SwitchAudioView uses, which the app's own table holds.
package com.tencent.qcloud.tuikit.tuicallkit;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int tuicallkit_switch_audio_view = com.prinoren.app.R.layout.tuicallkit_switch_audio_view;
    }

    public static final class id {
        public static final int ll_switch_audio = com.prinoren.app.R.id.ll_switch_audio;
    }
}
