/*
 * Base activity that runs each screen's setup in a fixed order. The order is the language-wrapped
 * context, subclass binding, theme, content view, status bar, optional full screen, and then the
 * view, data and listener hooks. It also watches for new screenshots through a ScreenShotViewModel
 * and, for a logged-in user, offers the shot in a share popup. A back-press callback from
 * backPress() is registered last.
 */
package com.prinoren.app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hjq.language.MultiLanguages
import com.lxj.xpopup.XPopup
import com.prinoren.app.customView.SharePopup
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.utils.ChatFloatUtil
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.screenShotUtil.ScreenShotViewModel
import ir.rainyday.thememanager.ThemeManager

abstract class BaseBindActivity : AppCompatActivity(), BaseView {
    abstract fun getRoot(): View
    abstract fun getTop(): View?
    private val day: Boolean = Theme.isDay()

    fun isDay(): Boolean = day
    private lateinit var screenShotViewModel: ScreenShotViewModel
    /**
     * Set by dataChanged and cleared by the screenshot-info observer, so each true signal can open
     * at most one share popup.
     */
    private var isHasScreenShot = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    /**
     * By default the day flag is what initStatusBar passes to showStatusBar as its dark argument.
     */
    open fun isDark(): Boolean {
        return isDay()
    }

    open fun bindView() {
    }

    open fun initStatusBar() {
        showStatusBar(this, getTop(), isDark())
    }

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun backPress(): OnBackPressedCallback? {
        return null
    }

    open fun fullScreen(): Boolean {
        return false
    }

    override fun obtainActivity(): BaseBindActivity {
        return this
    }

    /**
     * Shows the chat float again on every start when it reports as shown; exceptions here,
     * including from super.onStart, are caught and dropped.
     */
    override fun onStart() {
        try {
            super.onStart()
            if (ChatFloatUtil.isShow()) {
                ChatFloatUtil.show()
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: bindView must produce getRoot() before setContentView, the theme is applied
        // before the content is set, and the status bar setup needs getTop() to be in the layout.
        bindView()
        ThemeManager.getInstance().applyTheme(this)
        setContentView(getRoot())
        initStatusBar()
        if (fullScreen()) setFullScreen()
        initView()
        initData()
        initListener()
        initScreenShot()
        // Added with no lifecycle owner; a null result leaves back handling unchanged.
        val backPress = backPress()
        if (backPress != null) onBackPressedDispatcher.addCallback(backPress)
    }

    open fun initScreenShot() {
        screenShotViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            ScreenShotViewModel::class.java
        )
        screenShotViewModel.registerContentObserver()
        screenShotViewModel.screenShotInfoData.observe(this, Observer {
            // The flag is cleared before the login and bitmap checks, so a failed check still uses
            // up the signal.
            if (isHasScreenShot) {
                isHasScreenShot = false
                if (isLogin(this)) {
                    val bitmap = screenShotViewModel.createScreenShotBitmap(this, it.path)
                    if (bitmap != null) {
                        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(
                            SharePopup(this)
                                .setShareType("share_type_global")
                                .setShareBitmap(bitmap)
                        ).show()
                    }
                }
            }
        })
        screenShotViewModel.dataChanged.observe(this, Observer {
            isHasScreenShot = it
            // Waits 300 ms on the main thread before asking for the newest image; the flag takes
            // the value even when it is false, and the info observer then does nothing.
            Handler(this.mainLooper).postDelayed({
                screenShotViewModel.getLatestImage(null)
            }, 300)
        })
    }

    private fun setFullScreen() {
        // API 30 and up hides status bars through the insets controller; older versions OR
        // FLAG_FULLSCREEN into the existing window flags, keeping the others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else window.apply { attributes = attributes.apply { flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN } }
    }
}
