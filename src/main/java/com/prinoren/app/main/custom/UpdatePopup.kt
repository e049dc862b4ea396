/*
 * Full-screen app update dialog driven by the version field, which must be set before the popup is
 * created. A download tap opens version.downloadUrl through toWeb and records that the user chose
 * to update. Every dismissal then reports that flag to onDismissListener.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.toWeb
import com.prinoren.app.main.entity.AppVersionResponse

//app更新弹窗
class UpdatePopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Becomes true only through the download button; closing with the close icon leaves it false.
     */
    private var isUpdate = false

    var version: AppVersionResponse.Version? = null

    /**
     * Must be assigned before the popup is dismissed, because onDismiss always invokes it.
     */
    lateinit var onDismissListener: (Boolean) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_update
    }

    override fun onCreate() {
        super.onCreate()

        // With a null version the layout keeps its default texts and neither button gets a click
        // handler.
        version?.let { version ->
            findViewById<TextView>(R.id.tv_version).text = "V" + version.version
            findViewById<TextView>(R.id.tv_content).text = version.description

            findViewById<ImageView>(R.id.iv_close).apply {
                // needUpdate 1 hides the close icon, leaving download as the only button that
                // dismisses the dialog.
                visibility =
                    if (version.needUpdate == 1) View.GONE else View.VISIBLE
                // ignore clicks within 2 seconds of the last accepted one
                var lastClick = 0L
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // For example, with an accepted click at 10000 ms, a click at 11500 ms is
                    // ignored because 1500 < 2000, and one at 12000 ms is accepted.
                    if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                    lastClick = currentTimeMillis
                    dismiss()
                }
            }

            // ignore clicks within 2 seconds of the last accepted one
            var lastDownloadClick = 0L
            findViewById<View>(R.id.tv_download).setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastDownloadClick < 2000L) return@setOnClickListener
                lastDownloadClick = currentTimeMillis
                context.toWeb(version.downloadUrl)
                // Set before dismiss so that onDismiss passes true to the listener.
                isUpdate = true
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        onDismissListener.invoke(isUpdate)
    }
}
