/*
 * On click, opens the picture selector's gallery for one image, with the camera entry hidden, and
 * sends the picked result to QrImagePickResultCallback for the scan activity.
 */
package com.zendetor.gui

import android.view.View
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.zendetor.gui.ui.qr.ScanQrActivity

class ScanQrGalleryClickListener(private val activity: ScanQrActivity) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        // 单选
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(PictureImageEngine())
            .forResult(QrImagePickResultCallback(activity))
    }
}
