/*
 * Shows a centered popup with an invite string as a label and as a QR image, plus buttons to save
 * the image or close. code must be assigned before the popup is created, because onCreate reads it
 * once. If it is null, no view is filled and no listener is attached. The save and copy taps each
 * keep their own timestamp in a local variable that their listener captures.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.prinoren.app.R
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.utils.QrUtil

class InvitePopup(context: Context) : CenterPopupView(context) {

    /**
     * Read only in onCreate, so assigning it after creation does not change the views.
     */
    var code: String? = null
    private val tvCode by lazy { findViewById<TextView>(R.id.tv_code) }
    private val ivCode by lazy { findViewById<ImageView>(R.id.iv_code) }
    private val tvSave by lazy { findViewById<BLTextView>(R.id.tv_save) }
    private val tvFork by lazy { findViewById<TextView>(R.id.tv_fork) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite
    }

    override fun onCreate() {
        super.onCreate()
        // The label shows only the segment after the first '=', up to any next '='; for example
        // "x=AB12" shows AB12. The QR image and the copied text use the whole string.
        code?.let { inviteCode ->
            tvCode.text = context.getString(R.string.my_invite_code) + " " + inviteCode.split("=")[1]
            ivCode.setImageBitmap(QrUtil.createQrcode(inviteCode))
            // clicks within two seconds of the last handled one are ignored
            var lastSaveClick = 0L
            tvSave.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastSaveClick < 2000L) {
                    return@setOnClickListener
                }
                lastSaveClick = currentTimeMillis
                // The cast relies on setImageBitmap above having wrapped the bitmap in a
                // BitmapDrawable.
                val drawable = ivCode.drawable as BitmapDrawable
                val bit = drawable.bitmap
                if (bit == null) {
                    context.makeToast(R.string.save_failure)
                } else {
                    context.makeToast(
                        if (context.saveImageToGallery(bit)) {
                            R.string.save_success
                        } else {
                            R.string.save_failure
                        }
                    )
                }
                // Every handled save tap closes the popup, whether or not the save succeeded; taps
                // dropped by the two-second check leave it open.
                dismiss()
            }
            tvFork.setOnClickListener {
                dismiss()
            }
            // This timestamp is separate from the save button's, so a recent save tap does not
            // block a copy tap.
            var lastCodeClick = 0L
            tvCode.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastCodeClick < 2000L) {
                    return@setOnClickListener
                }
                lastCodeClick = currentTimeMillis
                // Copies the full string, not the trimmed part shown in the label.
                context.copyText(inviteCode)
            }
        }
    }

}
