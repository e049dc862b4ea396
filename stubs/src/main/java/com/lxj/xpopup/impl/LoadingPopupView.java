// Stand-in for XPopup 2.x (com.lxj.xpopup): a centred loading popup whose look is the layout it is given.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        inflateImplView();
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }
}
