// Stand-in for TUICallKit's SwitchAudioViewModel (com.tencent.qcloud.tuikit.tuicallkit.viewmodel.component,
// not served here): switches the current call's media type.
package com.tencent.qcloud.tuikit.tuicallkit.viewmodel.component;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.state.TUICallState;

public class SwitchAudioViewModel {
    public void switchCallMediaType(TUICallDefine.MediaType mediaType) {
        TUICallState.getInstance().setMediaType(mediaType);
    }
}
