// Stand-in for XPopup 2.x (com.lxj.xpopup): the image-event listener of a SubsamplingScaleImageView page of the
// image viewer: hides the progress bar when the image is ready, shows the error image when it fails.
package com.lxj.xpopup.util;

import android.widget.ProgressBar;
import android.view.View;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class SSIVListener implements SubsamplingScaleImageView.OnImageEventListener {
    private final SubsamplingScaleImageView ssiv;
    private final ProgressBar progressBar;
    private final int errImg;
    private final boolean longImage;

    public SSIVListener(SubsamplingScaleImageView ssiv, ProgressBar progressBar, int errImg, boolean longImage) {
        this.ssiv = ssiv;
        this.progressBar = progressBar;
        this.errImg = errImg;
        this.longImage = longImage;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (longImage) {
            // A long image is shown filling the width, starting at its top.
            float scale = ssiv.getWidth() / (float) Math.max(ssiv.getSWidth(), 1);
            ssiv.setMaxScale(Math.max(scale * 2f, ssiv.getMaxScale()));
            ssiv.setScaleAndCenter(scale, new android.graphics.PointF(ssiv.getSWidth() / 2f, 0f));
        }
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onImageLoadError(Exception e) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (errImg != 0) ssiv.setImage(ImageSource.resource(errImg));
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
