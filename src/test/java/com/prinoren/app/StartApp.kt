package com.prinoren.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.VideoView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would, against the stand-in server, follows the screens it opens and writes a
 * PNG of each to the folder the system property "screens" names (README: "Start the app").
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartApp {

    @Test
    fun run() {
        val folder = File(System.getProperty("screens") ?: "target/screens").apply { mkdirs() }
        val server = startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var n = 0
            while (intent != null && n < 8) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(screen, intent).setup().get()
                Thread.sleep(1500)
                waitFor { true }
                n++
                save(activity.window.decorView, File(folder, "%02d-%s.png".format(n, screen.simpleName)))
                println("screen $n: ${screen.name}")
                // the welcome clip ends: what the screen does then
                activity.window.decorView.findVideo()?.let { shadowOf(it).onCompletionListener?.onCompletion(null) }
                waitFor { true }
                intent = shadowOf(activity).nextStartedActivity
            }
            println("requests: ${server.requests()}")
        } finally {
            server.stop()
        }
    }

    private fun View.findVideo(): VideoView? {
        if (this is VideoView) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findVideo()?.let { return it }
        return null
    }

    private fun save(view: View, file: File) {
        val width = view.width.takeIf { it > 0 } ?: 720
        val height = view.height.takeIf { it > 0 } ?: 1560
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
