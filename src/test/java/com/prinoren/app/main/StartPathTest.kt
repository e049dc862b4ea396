/*
 * Builds GuidanceActivity and BannerActivity directly with Robolectric, taps their views, and
 * checks the next started Intent each shadow recorded, plus the preferences each leaves behind.
 * The shared preferences are the state that ties the steps together: "is_first_launched" decides
 * whether the ad leads to the guide or to MainActivity, and "banner_name" names the cached ad
 * image. saveAdImage must run before BannerActivity is built, so the image file exists when the
 * activity looks for it.
 */
package com.prinoren.app.main

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.tap
import com.prinoren.app.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** After the splash: the start ad (BannerActivity) and the first-launch guide (GuidanceActivity) lead to MainActivity. */
// native graphics: a file that isn't there decodes to no bitmap, as on a device
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPathTest {

    /**
     * The application context used for every preference read and write, so the tests see the same
     * store as the activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun guideSkipOpensMainAndEndsTheGuide() {
        val guide = Robolectric.buildActivity(GuidanceActivity::class.java).setup().get()
        guide.findViewById<TextView>(R.id.tv_skip).tap()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        // The default here is true, so reading false shows the skip itself wrote the flag.
        assertEquals(false, SPUtils.getParam(app, "is_first_launched", true))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guideStartPagesOnUntilTheLastPage() {
        val guide = Robolectric.buildActivity(GuidanceActivity::class.java).setup().get()
        val start = guide.findViewById<TextView>(R.id.tv_start)
        // nine pages: eight taps move forward, and only the last page's button ends the guide
        repeat(8) {
            start.tap()
            // nextStartedActivity hands back and removes the next recorded start, so null means
            // this tap started nothing.
            assertNull(shadowOf(guide).nextStartedActivity)
        }
        // After eight taps the same button shows the experience text, which marks the last page.
        assertEquals(guide.getString(R.string.experience), start.text.toString())
        start.tap()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun startAdWithoutItsImageIsForgottenAndLaunchGoesOn() {
        // Only the name is stored and no file is written, so the image lookup finds nothing to
        // decode.
        SPUtils.setParam(app, "banner_name", "7en")
        val ad = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        // first launch: the guide comes next
        assertEquals(GuidanceActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)
        // The stored name has been wiped, so later launches no longer look for that ad.
        assertEquals("", SPUtils.getParamString(app, "banner_name", ""))
        assertTrue(ad.isFinishing)
    }

    @Test
    fun startAdSkipAndTap() {
        saveAdImage("7en")
        // With the first launch marked done, leaving the ad goes to MainActivity instead of the
        // guide.
        SPUtils.setParam(app, "is_first_launched", false)
        // skip: MainActivity with the logo animation
        val skipped = Robolectric.buildActivity(BannerActivity::class.java, Intent(app, BannerActivity::class.java)
            .putExtra("banner_url", "https://example.org/ad")).setup().get()
        skipped.findViewById<TextView>(R.id.tv_down).tap()
        val main = shadowOf(skipped).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The default is 0, so reading 1 shows the extra was set.
        assertEquals(1, main.getIntExtra("show_log_anim", 0))
        // a tap on an article ad opens the article
        val banner = """{"id":7,"title":"Listing","url":"","image":"","isArticleUrl":1,"articleId":"42","articleType":2}"""
        // isArticleUrl 1 makes the tap open an article; articleId "42" and articleType 2 are the
        // values expected in article_id and notice_type.
        val tapped = Robolectric.buildActivity(BannerActivity::class.java, Intent(app, BannerActivity::class.java)
            .putExtra("banner_data", banner)).setup().get()
        tapped.findViewById<android.view.View>(R.id.iv_ad).tap()
        val article = shadowOf(tapped).nextStartedActivity
        assertEquals(WebActivity::class.java.name, article.component!!.className)
        assertEquals("42", article.getStringExtra("article_id"))
        assertEquals(2, article.getIntExtra("notice_type", 0))
        assertTrue(article.getBooleanExtra("from_start_ad", false))
        // The image exists here, so the stored name is kept.
        assertFalse(SPUtils.getParamString(app, "banner_name", "").isEmpty())
    }

    /** The start ad's image where SplashActivity caches it, under the name the preferences keep. */
    private fun saveAdImage(name: String) {
        // The folder depends on the SDK level and must match the one BannerActivity reads from.
        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) app.dataDir else app.cacheDir
        // A 4 by 4 PNG is enough for the file to decode to a real bitmap.
        File(dir, name).outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SPUtils.setParam(app, "banner_name", name)
    }
}
