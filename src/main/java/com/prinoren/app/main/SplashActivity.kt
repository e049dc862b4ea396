/*
 * Plays a bundled welcome video while presenters load the start banner, host list and app version,
 * then opens either the banner screen or the first-launch flow when the video ends. If the
 * activity list size is not one and no JNotifyActivity is in the stack, the screen skips all of
 * that: it stores the link parameters in OpenPageUtil, calls page(), resets the stored values and
 * finishes. A successful host request leads to the captcha, rate and customer-service URL
 * requests. A banner response either reuses the start banner whose key matches the saved
 * "banner_name", or downloads its image to a file and saves the key. Only a matching key sets
 * `banner`, so a newly downloaded banner can appear on a later launch but not on the one that
 * downloaded it.
 */
package com.prinoren.app.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import cn.jpush.android.service.JNotifyActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.prinoren.app.R
import com.prinoren.app.ext.checkFirstLaunch
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AppVersionResponse
import com.prinoren.app.main.entity.BannerResponse
import com.prinoren.app.main.entity.CaptchaResponse
import com.prinoren.app.main.entity.Host
import com.prinoren.app.main.entity.RateResponse
import com.prinoren.app.main.presenter.BannerPresenter
import com.prinoren.app.main.presenter.HostPresenter
import com.prinoren.app.main.presenter.RatePresenter
import com.prinoren.app.main.presenter.SplashPresenter
import com.prinoren.app.main.presenter.VersionPresenter
import com.prinoren.app.main.view.IBannerView
import com.prinoren.app.main.view.IHostView
import com.prinoren.app.main.view.IRateView
import com.prinoren.app.main.view.ISplashView
import com.prinoren.app.main.view.IVersionView
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.HostUtil
import com.prinoren.app.utils.IndexStartUtil
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.OpenPageUtil
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Shared-preferences key for the chat URL that getServiceHost saves from the /getChatUrl response.
 */
const val CUSTOMER_SERVICE_HOST = "service_host"

class SplashActivity : AppCompatActivity(), ISplashView, IHostView, IRateView, IVersionView, IBannerView {

    /**
     * Only getBannerSuccess sets this, and only when the cached key matches. The completion
     * listener reads it: null leads to checkFirstLaunch, and a value opens BannerActivity.
     */
    private var banner: BannerResponse.BannerData.Banner? = null

    /**
     * Each presenter is created on first use with this activity as its view, and reports back
     * through the matching success and failure methods below.
     */
    private val splashPresenter: SplashPresenter by lazy { SplashPresenter(this) }
    private val hostPresenter: HostPresenter by lazy { HostPresenter(this) }
    private val ratePresenter: RatePresenter by lazy { RatePresenter(this) }
    private val versionPresenter: VersionPresenter by lazy { VersionPresenter(this) }
    private val bannerPresenter: BannerPresenter by lazy { BannerPresenter(this) }

    // 社区分享界面的userId
    private val communityUserId by lazy {
        intent.data?.getQueryParameter("userId")
    }

    /**
     * Value of the "code" query parameter of the launch URI. It is null when the intent has no
     * data or the parameter is absent.
     */
    private val giftCode by lazy {
        intent.data?.getQueryParameter("code")

    }

    /**
     * When several link parameters are present, inviteCode wins over userId, and userId wins over
     * code. They map to OpenPageUtil types -1, -2 and -3.
     */
    private val groupChat by lazy {
        intent.data?.getQueryParameter("inviteCode")
    }

    private val videoView by lazy { findViewById<VideoView>(R.id.welcome) }

    override fun obtainActivity() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The list counts this splash too. A size other than one means other activities exist, and
        // then the splash only forwards the link unless a JNotifyActivity is in the stack.
        val activities = ActivityUtils.getActivityList()
        val notifyActivityInStack = ActivityUtils.isActivityExistsInStack(JNotifyActivity::class.java)
        if ((activities.size != 1 && !notifyActivityInStack)) {
            if (null != groupChat) {
                OpenPageUtil.setData(groupChat!!)
                OpenPageUtil.setType(-1)
            } else if (null != communityUserId) {
                OpenPageUtil.setData(communityUserId!!)
                OpenPageUtil.setType(-2)
            } else if (null != giftCode) {
                OpenPageUtil.setData(giftCode!!)
                OpenPageUtil.setType(-3)
            }
            // page() runs with the stored type and data. Afterwards they are reset to 0 and an
            // empty string.
            OpenPageUtil.page()
            OpenPageUtil.setType(0)
            OpenPageUtil.setData("")
            this.finish()
        } else {
            KeyboardUtils.hideSoftInput(this)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            // A splash that is not the task root finishes here, before any request, directory or
            // video work.
            if (!isTaskRoot) {
                finish()
                return
            }
            // The time is written only while logged in and only if no login_time is stored yet, so
            // an existing value is never overwritten.
            if (isLogin() && getSpString("login_time").isEmpty()) {
                saveSpString("login_time", System.currentTimeMillis().toString())
            }
            setDefaultLanguage()
            // mkdir creates only the last directory of each path, so the parent directories must
            // already exist.
            val fileDownload = File(DocumentUtil.FILE_DOWNLOAD_PATH)
            if (!fileDownload.exists()) fileDownload.mkdir()
            val template = File(DocumentUtil.TEMPLATE_FILE_PATH)
            if (!template.exists()) template.mkdir()
            // The three requests run independently of the video. If the banner response comes
            // after the video ends, it cannot change this launch.
            bannerPresenter.getBanner()
            hostPresenter.getHost()
            versionPresenter.getAppVersion()
            // On API 26 and later a focus value of 0 (AUDIOFOCUS_NONE) lets the video play without
            // taking audio focus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) videoView.setAudioFocusRequest(0) // API 26新增
            videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.welcome}"))
            // When a banner is set and isArticleUrl is 1, its JSON is passed whole. Otherwise the
            // title and the URL processed by InternalUrlUtil are passed. The splash finishes on
            // every branch.
            videoView.setOnCompletionListener {
                val banner = this.banner
                if (banner == null) {
                    checkFirstLaunch()
                } else {
                    if (banner.isArticleUrl == 1)
                        startActivity(BannerActivity::class.java, bundleOf("banner_data" to banner.toJson()))
                    else startActivity(
                        BannerActivity::class.java,
                        bundleOf(
                            "web_view_name" to banner.title,
                            "banner_url" to InternalUrlUtil.handleInternalUrl(banner.url)
                        )
                    )
                }
                finish()
            }
            videoView.start()
            // The listener pauses and restarts the video as the app goes to the background and
            // back. onDestroy unregisters it.
            AppUtils.registerAppStatusChangedListener(statusListener)
            // The same link data is stored here but page() is not called, so the type and data
            // stay set after the splash.
            if (null != groupChat) {
                OpenPageUtil.setData(groupChat!!)
                OpenPageUtil.setType(-1)
            } else if (null != communityUserId) {
                OpenPageUtil.setData(communityUserId!!)
                OpenPageUtil.setType(-2)
            } else if (null != giftCode) {
                OpenPageUtil.setData(giftCode!!)
                OpenPageUtil.setType(-3)
            }
        }
    }

    /**
     * The captcha, rate and chat URL requests are sent only after a successful host response, and
     * only after the list has been saved and changeHost has run.
     */
    override fun getHostSuccess(hostList: List<Host>) {
        HostUtil.saveHostList(hostList)
        HostUtil.changeHost()
        splashPresenter.getCaptchaData()
        ratePresenter.getRate()
        getServiceHost()
    }

    override fun getHostFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * When data is null, the captcha flag and id keep their previous values. An isOpen of 1 turns
     * captcha use on.
     */
    override fun getCaptchaDataSuccess(response: CaptchaResponse) {
        response.data?.let {
            CaptchaUtil.setUseCaptcha(it.isOpen == 1)
            CaptchaUtil.setCaptchaId(it.captchaId)
        }
    }


    /**
     * A null versionName is reported as an empty string.
     */
    override fun getVersion() =
        packageManager.getPackageInfo(this.packageName, 0).versionName ?: ""

    /**
     * The old entry is removed first, so a response with success false leaves no version data
     * stored.
     */
    override fun getAppVersionSuccess(response: AppVersionResponse) {
        this.removeSpData("version_data")
        if (response.success) this.saveSpString("version_data", response.toJson())
    }

    /**
     * An empty message is replaced by the network_slow string.
     */
    override fun getAppVersionFailure(msg: String) {
        makeToast(msg.ifEmpty {
            getString(R.string.network_slow)
        })
    }

    /**
     * Null or empty rate data returns early and leaves the previously saved rates in place.
     */
    override fun getRateSuccess(response: RateResponse) {
        if (response.data.isNullOrEmpty()) return
        CurrencyUtil.saveRate(response.data!!)
    }

    /**
     * The message is ignored and the network_slow string is always shown.
     */
    override fun getRateFailure(msg: String) {
        makeToast(R.string.network_slow)
    }

    /**
     * Both callbacks touch the lazy videoView, so they act on the layout inflated in onCreate.
     */
    private val statusListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity) = videoView.start()
        override fun onBackground(activity: Activity) = videoView.pause()
    }

    /**
     * A saved value of 0 means no language has been chosen, so one is derived from the first
     * system locale. For a "zh" locale the lowercased tag decides: "zh-cn" gives 2, "zh-hk" or
     * "zh-tw" gives 5, and any other tag gives 2 if it contains "hans", otherwise 5. For example,
     * zh-Hans-SG gives 2 and zh-Hant-MO gives 5. Korean gives 3, Japanese gives 4 and every other
     * language gives 1.
     */
    private fun setDefaultLanguage() {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else resources.configuration.locale
        var languageType = this.getSpInt("save_language")
        // 0: no saved choice yet, follow the system locale
        if (languageType == 0) languageType = when (locale.language) {
            "zh" -> {
                val tag = locale.toLanguageTag().lowercase(Locale.ROOT)
                when (tag) {
                    "zh-cn" -> 2
                    "zh-hk", "zh-tw" -> 5
                    else -> if (tag.contains("hans")) 2 else 5
                }
            }

            "ko" -> 3
            "ja" -> 4
            else -> 1
        }
        // Saving the derived value means later launches use it and no longer follow changes to the
        // system locale.
        this.saveSpInt("save_language", languageType)
        MultiLanguages.setAppLanguage(this, LanguageUtil.getLanguageLocale(languageType))
    }

    /**
     * The message argument is ignored.
     */
    override fun failure(msg: String) = makeToast(R.string.network_slow)

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(statusListener)
    }

    /**
     * Posts to /getChatUrl and saves data.url only when "success" is true. Errors are ignored. A
     * body without the expected keys makes org.json throw JSONException inside onNewData.
     */
    private fun getServiceHost() {
        NetWork.getLang(
            "/getChatUrl",
            this,
            object : OnBaseDataListener<String> {
                override fun onNewData(result: String) {
                    val ob = JSONObject(result)
                    if (ob.getBoolean("success")) {
                        this@SplashActivity.saveSpString(CUSTOMER_SERVICE_HOST, ob.getJSONObject("data").getString("url"))
                    }
                }

                override fun onError(errorCode: String) {
                }
            },
            RequestState.STATE_REFRESH
        )
    }

    /**
     * The cache key is appStart.id followed by the language string; for example, id 12 with
     * language string X gives "12X". Because the key holds the language, switching languages
     * re-downloads the image.
     */
    override fun getBannerSuccess(response: BannerResponse) {
        if (isDestroyed) return
        val name = LanguageUtil.getLanguageStringType()
        response.data?.run {
            // appStartV1 is passed on whenever it is present, whatever happens with appStart.
            if (appStartV1 != null) {
                IndexStartUtil.setIndexStart(appStartV1)
            }
            if (appStart != null) {
                val lastBannerName = getSpString("banner_name")
                if (lastBannerName == appStart.id.toString() + name) this@SplashActivity.banner =
                    appStart
                else {
                    // Images are kept in dataDir on API 24 and later, and in cacheDir before that.
                    val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this@SplashActivity.dataDir
                    } else this@SplashActivity.cacheDir
                    // This deletes any file already at the new key's path, and only when some key
                    // was saved before. The file for the previous key is left in place.
                    if (lastBannerName.isNotEmpty()) if (FileUtils.isFileExists(dir.absolutePath + "/" + appStart.id.toString() + name)) FileUtils.delete(
                        dir.absolutePath + "/" + appStart.id.toString() + name
                    )
                    val path = dir.absolutePath + "/" + appStart.id.toString() + name
                    // The key is saved only after the PNG has been written and closed. If a write
                    // throws, the key stays unchanged and the next launch downloads again. PNG is
                    // lossless, so the quality value of 100 does not change the output.
                    Glide.with(this@SplashActivity).asBitmap().load(appStart.image).into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            try {
                                val output =
                                    BufferedOutputStream(FileOutputStream(File(path)))
                                try {
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, output)
                                    output.flush()
                                } finally {
                                    output.close()
                                }
                                this@SplashActivity.saveSpData(mapOf("banner_name" to (appStart.id.toString() + name)))
                            } catch (e: java.lang.Exception) {
                            }
                        }

                        // Clears and failures save no key, so the next launch retries the
                        // download.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {}
                    })
                }
            }
        }
    }

    /**
     * With no banner, the completion listener falls back to checkFirstLaunch.
     */
    override fun getBannerFailure() {
    }

}
