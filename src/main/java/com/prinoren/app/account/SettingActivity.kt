/*
 * Builds the settings screen, which shows and changes the login state, language, up/down colour
 * scheme, vibration, chat cache and app version. The vibration flag is kept in shared preferences
 * as the text "true" or "false" under the key "vibration", and it defaults to on. The activity
 * registers with the default EventBus in initView and unregisters in onDestroy. While registered,
 * it refreshes the colour label on "change_color" events, and it posts "clear_draft" and "logout"
 * events of its own. initData reads the installed version name before it starts the version
 * request, and the result comes back through the IVersionView callbacks.
 */
@file:JvmName("SettingActivityKt")

package com.prinoren.app.account

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.FileUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.LogoutPopup
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.databinding.ActivitySettingBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.logoutRemoveData
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.entity.AppVersionResponse
import com.prinoren.app.main.presenter.VersionPresenter
import com.prinoren.app.main.view.IVersionView
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.UpDownColor
import com.prinoren.app.utils.VideoUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString

/**
 * 是否震动
 */
fun isVibrate(): Boolean = getSpString(App.mContext, "vibration", "true").toBoolean()

/**
 * Saves the flag as text so that isVibrate can parse it with toBoolean. Any stored text other than
 * "true" (ignoring case) reads back as false.
 */
fun setVibrate(value: Boolean) {
    saveSpString(App.mContext, "vibration", value.toString())
}

class SettingActivity : BaseBindActivity(), IVersionView {
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = binding.root
    override fun getTop(): View = binding.top
    private val eventBus: EventBus = EventBus.getDefault()


    /**
     * Runs on the main thread because it writes to a view. Only the exact type "change_color" is
     * handled, and every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "change_color") {
            binding.tvColor.text =
                if (UpDownColor.isUpRed()) getString(R.string.up_red_down_green) else getString(R.string.up_green_down_red)
        }
    }


    override fun initView() {
        eventBus.register(this)
        initHeadView()
        binding.run {
            tvOperate.text = if (isLogin()) getString(R.string.sign_out) else getString(R.string.login)
            // Maps the stored language code to its label: 1 is English, 2 Simplified Chinese, 3
            // Korean and 5 Traditional Chinese. Any other value, 4 included, shows Japanese.
            tvLanguage.text = when (getSpInt(this@SettingActivity, "save_language")) {
                1 -> getString(R.string.english)
                2 -> getString(R.string.simplified_chinese)
                3 -> getString(R.string.korean)
                5 -> getString(R.string.traditional_chinese)
                else -> getString(R.string.japanese)
            }
            tvColor.text =
                if (UpDownColor.isUpRed()) getString(R.string.up_red_down_green) else getString(R.string.up_green_down_red)
            // Shows the stored vibration flag, so a device with no saved value shows the switch as
            // on.
            vibration.isChecked = isVibrate()
        }
    }

    /**
     * Stays empty until initData fills it in. getVersion and the success callback both read it.
     */
    private var version: String = ""

    override fun getVersion() = version

    override fun initData() {
        // On API 33 and above this uses the PackageInfoFlags overload, and on older versions the
        // int-flags one. A null versionName becomes "".
        version =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                    .versionName
            } else {
                packageManager.getPackageInfo(packageName, 0).versionName
            } ?: ""
        // The answer arrives asynchronously in getAppVersionSuccess or getAppVersionFailure.
        VersionPresenter(this).getAppVersion()
    }

    override fun initListener() {
        binding.run {
            // Each listener ignores clicks that follow the previous one within 2 seconds
            var lastLanguageClick = 0L
            tvLanguage.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastLanguageClick < 2000L) return@setOnClickListener
                lastLanguageClick = currentTimeMillis
                startActivity(SetLanguageActivity::class.java)
            }
            var lastVersionClick = 0L
            tvVersion.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastVersionClick < 2000L) return@setOnClickListener
                lastVersionClick = currentTimeMillis
                startActivity(VersionActivity::class.java)
            }
            var lastColorClick = 0L
            tvColor.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastColorClick < 2000L) return@setOnClickListener
                lastColorClick = currentTimeMillis
                startActivity(ColorActivity::class.java)
            }
            var lastClearCacheClick = 0L
            tvClearCache.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClearCacheClick < 2000L) return@setOnClickListener
                lastClearCacheClick = currentTimeMillis
                // The cache is cleared only after the user confirms in this popup.
                val popup = CommonPopup(this@SettingActivity)
                popup.setContent(getString(R.string.clear_chat_cache_confirm))
                popup.setConfirmText(getString(R.string.confirm))
                popup.setOnConfirmClick { confirm ->
                    if (confirm == 1) {
                        // Chat data is cleared first, and then "clear_draft" tells subscribers to
                        // drop their drafts. After that, the contents of the video compression
                        // cache and the download folder are deleted while the folders themselves
                        // stay. A folder that does not exist is skipped.
                        ChatDataUtil.clear()
                        eventBus.post(Event("clear_draft"))
                        val file = File(VideoUtil.VIDEO_COMPRESS_CACHE)
                        if (file.exists()) {
                            FileUtils.deleteAllInDir(file)
                        }
                        val downloadDir = File(DocumentUtil.FILE_DOWNLOAD_PATH)
                        if (downloadDir.exists()) {
                            FileUtils.deleteAllInDir(downloadDir)
                        }
                        showMessagePopup(getString(R.string.clear_cache_success))
                    }
                }
                XPopup.Builder(this@SettingActivity).asCustom(popup).show()
            }
            var lastOperateClick = 0L
            tvOperate.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastOperateClick < 2000L) return@setOnClickListener
                lastOperateClick = currentTimeMillis
                // Checks the login state at click time rather than relying on the label set in
                // initView.
                if (isLogin()) {
                    val popup = LogoutPopup(this@SettingActivity)
                    // Runs only when the user confirms logout in the popup. It removes the login
                    // data, announces "logout" and closes this screen.
                    popup.onLogoutClickListener = {
                        logoutRemoveData()
                        eventBus.post(Event("logout"))
                        finish()
                    }
                    // With isDestroyOnDismiss the popup is discarded on dismiss, so each click
                    // builds a fresh LogoutPopup.
                    XPopup.Builder(this@SettingActivity).isDestroyOnDismiss(true).asCustom(popup)
                        .show()
                } else {
                    // A logged-out user goes to the login screen, and settings closes behind them.
                    startActivity(LoginActivity::class.java)
                    finish()
                }
            }
            // Each toggle is saved straight away, with no confirmation.
            vibration.setOnCheckedChangeListener { _, isChecked ->
                setVibrate(isChecked)
            }
        }
    }

    private fun initHeadView() {
        binding.headView.init(getString(R.string.setting), defaultTitleColor, defaultBackIcon)
    }

    override fun getAppVersionSuccess(response: AppVersionResponse) {
        // A success answer carries a newer version (as the splash keeps it for the update popup):
        // the new-version text is appended. Otherwise the text keeps a trailing space, e.g. "V 2.1 ".
        binding.tvVersion.text = "V $version ${if (response.success) getString(R.string.version_new) else ""}"
    }


    /**
     * On failure only a toast appears, and tvVersion keeps whatever text the layout gave it.
     */
    override fun getAppVersionFailure(msg: String) {
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so the destroyed activity gets no further events.
        eventBus.unregister(this)
    }


}
