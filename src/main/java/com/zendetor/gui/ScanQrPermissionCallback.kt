/*
 * Permission callback for the QR scan screen that starts the scanner preview only when every
 * requested permission is granted.
 */
package com.zendetor.gui

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zendetor.gui.ui.qr.ScanQrActivity

internal class ScanQrPermissionCallback(val activity: ScanQrActivity) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotask: Boolean) {
        // When the user has chosen not to be asked again, this opens the permission settings page
        // instead.
        if (doNotask) XXPermissions.startPermissionActivity(activity, permissions)

    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) activity.codeScanner.startPreview()
    }
}
