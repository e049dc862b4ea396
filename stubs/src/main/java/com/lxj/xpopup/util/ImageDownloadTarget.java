// Stand-in for XPopup 2.x (com.lxj.xpopup): a Glide target that receives a downloaded file; callers override
// what they need and call super.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;

public class ImageDownloadTarget extends CustomTarget<File> {
    public ImageDownloadTarget() {
        super();
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
