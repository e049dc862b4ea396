/*
 * Opens web addresses with ACTION_VIEW intents. An intent is either started straight from a
 * context or sent through an activity-result launcher, so the caller's registered callback
 * receives the outcome. A missing browser is either logged or retried with no chosen package.
 */
package com.zendetor.base.browser.utils.auth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

/** Opens web pages in the user's browser. */
object BrowserUtils {
    fun loadURI(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A context that is not an activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun loadAuthURI(context: Context, uri: Uri) = loadURI(context, uri)

    /** Opens the sign-in page through [launcher], in [browserPackage] unless it is "unset". */
    fun loadAuthURI(activity: AppCompatActivity, launcher: ActivityResultLauncher<Intent>, uri: Uri?, browserPackage: String) {
        if (uri == null) return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (browserPackage.isNotEmpty() && browserPackage != "unset") intent.setPackage(browserPackage)
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // If the chosen browser package cannot be found, retry with no package so that any
            // browser may open the page. A second failure is not caught here.
            launcher.launch(intent.setPackage(null))
        }
    }
}
