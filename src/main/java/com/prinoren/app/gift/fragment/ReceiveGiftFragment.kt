/*
 * Collects a gift code by typing, pasting or scanning a QR code, and passes it on through the
 * default EventBus as a receive_gift event. Scanning first asks for the camera permission through
 * XXPermissions, then launches ScanActivity through launcherForScan, whose callback parses the
 * result. The binding exists from initBinding until onDestroy, which clears it and unregisters the
 * launcher. Each button ignores taps that come within two seconds of its last accepted tap.
 */
package com.prinoren.app.gift.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentReceiveGiftBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.pasteText
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.gift.WebGiftActivity
import com.prinoren.app.main.ScanActivity
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class ReceiveGiftFragment : BaseBindFragment() {
    /**
     * Null before initBinding and after onDestroy, so every use goes through a safe call.
     */
    private var bind: FragmentReceiveGiftBinding? = null
    val eventBus: EventBus = EventBus.getDefault()

    // Handles the scanned QR code: activity gifts open the web page, others are posted as a receive event
    val launcherForScan: ActivityResultLauncher<Intent> = getLauncher(this) {
        activity?.let { act ->
            val data = it.getStringExtra("scan_result")
            // A missing result, or one without redpacket/, shows the scan error popup instead.
            if (data != null && data.contains("redpacket/")) {
                val uri = Uri.parse(data)
                val isActivity = uri.getQueryParameter("isActivity")
                val segments = uri.pathSegments
                // The code is the last path segment, so a path of /redpacket/abc123 gives abc123.
                val code = segments.last()
                // Only an isActivity value of exactly 1 opens WebGiftActivity; a missing or
                // different value posts the code as a receive event.
                when (isActivity) {
                    "1" -> {
                        activity?.let { act -> act.startActivity(WebGiftActivity::class.java, bundleOf("receive_code" to code)) }
                    }
                    else -> {
                        eventBus.post(Event("receive_gift", code))
                    }
                }
            } else {
                showMessagePopup(act.getString(R.string.gift_scan_error))
            }
        }
    }

    override fun initBinding() {
        bind = FragmentReceiveGiftBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    override fun initListener() {
        bind?.let { bind ->
            bind.tvReceive.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, and it starts at zero so the first tap
                // always passes the two-second check.
                var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    val lastTime = System.currentTimeMillis()
                    if (lastTime - lastClickTime < 2000) {
                        return
                    }
                    lastClickTime = lastTime

                    // Posts whatever text the field holds, even if it is empty, and then clears
                    // the field.
                    eventBus.post(Event("receive_gift", bind.etCode.text.toString()))
                    bind.etCode.setText("")
                }
            })
            bind.tvPaste.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    val lastTime = System.currentTimeMillis()
                    if (lastTime - lastClickTime < 2000) {
                        return
                    }
                    lastClickTime = lastTime

                    // Replaces the field's text with the clipboard text; nothing is posted until
                    // Receive is tapped.
                    bind.etCode.setText(pasteText(requireContext()))
                }
            })
            bind.ivScan.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    val lastTime = System.currentTimeMillis()
                    if (lastTime - lastClickTime < 2000) {
                        return
                    }
                    lastClickTime = lastTime

                    // Nothing happens if the fragment is no longer attached to an activity.
                    activity?.let { act ->
                        XXPermissions.with(act)
                            .permission("android.permission.CAMERA")
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // Without the camera permission, the scanner is not launched
                                    // and a permissions popup is shown instead.
                                    if (allGranted) {
                                        launcherForScan.launch(act.newIntent(ScanActivity::class.java))
                                    } else {
                                        showMessagePopup(act.getString(R.string.permissions_show))
                                    }
                                }

                            })
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        // Unregistering drops the result callback, and the launcher cannot be launched after this.
        launcherForScan.unregister()
    }

    override fun onResume() {
        super.onResume()
        // Asks the root view to lay itself out again each time the fragment resumes.
        bind?.root?.requestLayout()
    }
}
