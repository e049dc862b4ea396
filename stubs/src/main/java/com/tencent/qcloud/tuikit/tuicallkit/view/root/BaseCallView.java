// Stand-in for TUICallKit's BaseCallView (com.tencent.qcloud.tuikit.tuicallkit.view.root, not served
// here): the base of the call screen's parts, which release what they observe in clear().
package com.tencent.qcloud.tuikit.tuicallkit.view.root;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseCallView extends FrameLayout {
    public BaseCallView(Context context) {
        super(context);
    }

    public abstract void clear();
}
