/*
 * Shows a stored banner image full screen with a three-second skip countdown, then leaves through
 * checkFirstLaunch and finishes. If the image file named by the "banner_name" preference cannot be
 * decoded, the preference is removed and the screen leaves at once. There are three ways out: the
 * skip button, a tap on the ad and the countdown reaching zero. The skip button and the ad tap
 * cancel the pending tick on tvDown, and an ad tap opens a web screen chosen from the intent
 * extras.
 */
package com.prinoren.app.main

import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityBannerBinding
import com.prinoren.app.ext.checkFirstLaunch
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.main.entity.BannerResponse
import com.prinoren.app.utils.OpenPageUtil

class BannerActivity : BaseBindActivity() {

    private val bind by lazy { ActivityBannerBinding.inflate(layoutInflater) }
    /**
     * Seconds left on the countdown. showDownTime reads it, and the runnable lowers it by one each
     * second. Starting from 3, the label reads 3s, then 2s, then 1s, and at 0 the screen leaves
     * about three seconds after it opened.
     */
    private var time = 3
    /**
     * Set to 1 on the first ad tap, so any later tap does nothing.
     */
    private var click = 0

    override fun getRoot() = bind.root

    override fun getTop(): View = View(this)

    override fun initView() {
        val fileName = getSpString("banner_name")
        // Context.dataDir exists only from API 24, so older devices read the image from cacheDir
        // instead.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) dataDir else cacheDir
        val bitmap = BitmapFactory.decodeFile("${file.absolutePath}/$fileName")
        if (bitmap == null) {
            removeSpData("banner_name")
            checkFirstLaunch()
            finish()
            return
        }
        bind.ivAd.setImageBitmap(bitmap)
        // This must be assigned before the first showDownTime call, because that call posts this
        // runnable on tvDown.
        runnable = Runnable {
            if (time != 0) {
                time--
                showDownTime()
            }
        }
        showDownTime()
    }

    override fun initListener() {
        var lastDownClick = 0L
        bind.tvDown.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks within two seconds
            if (currentTime - lastDownClick < 2000) return@setOnClickListener
            lastDownClick = currentTime
            // Stops the pending countdown tick so it cannot call checkFirstLaunch and finish a
            // second time.
            bind.tvDown.removeCallbacks(runnable)
            checkFirstLaunch()
            finish()
        }

        var lastAdClick = 0L
        bind.ivAd.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks within two seconds
            if (currentTime - lastAdClick < 2000) return@setOnClickListener
            lastAdClick = currentTime
            if (click == 0) {
                click = 1
                bind.tvDown.removeCallbacks(runnable)
                val bannerUrl = intent.getStringExtra("banner_url")
                // Without a URL the ad is treated as an article. banner_data must then hold the
                // JSON of a Banner, since it is read with !! and any absence throws.
                if (bannerUrl == null) {
                    val bannerData = intent.getStringExtra("banner_data")
                    val banner = bannerData!!.toObject(BannerResponse.BannerData.Banner::class.java)
                    startActivity(
                        WebActivity::class.java, bundleOf(
                            Pair("article_title", banner.title), Pair("notice_type", banner.articleType),
                            Pair("article_id", banner.articleId), Pair("from_start_ad", true)
                        )
                    )
                } else {
                    if (isLogin()) {
                        startActivity(
                            BannerWebActivity::class.java, bundleOf(
                                "web_view_name" to intent.getStringExtra("web_view_name"),
                                "banner_url" to bannerUrl, "from_start_ad" to true
                            )
                        )
                    } else {
                        OpenPageUtil.setType(-4)
                        checkFirstLaunch()
                    }
                }
                finish()
            }
        }
    }

    /**
     * While time is above zero, shows the skip text with the seconds left, for example "<skip>
     * 2s", and schedules the next tick one second later. At zero it leaves through
     * checkFirstLaunch.
     */
    private fun showDownTime() {
        bind.tvDown.apply {
            if (time != 0) text = "${getString(R.string.skip)} ${time}s" else {
                checkFirstLaunch()
                finish()
            }
            postDelayed(runnable, 1000)
        }
    }

    private var runnable: Runnable? = null

}
