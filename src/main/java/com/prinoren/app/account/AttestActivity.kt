/*
 * Shows a screen that lets the user choose between two verification routes: face verification and
 * photo verification. initView registers with the default EventBus, builds an HTML headline with
 * an orange highlighted label, and shows the face option for language type 2 only. initData
 * attaches two throttled click handlers that open FaceActivity or NormalAttestActivity. A
 * "certification" event closes the screen. onDestroy posts "update_integral" and then unregisters.
 */
package com.prinoren.app.account

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAttestBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.startActivity
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttestActivity : BaseBindActivity() {
    private val bind by lazy { ActivityAttestBinding.inflate(layoutInflater) }
    private val eventBus = EventBus.getDefault()

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        eventBus.register(this)
        // The label is wrapped in a font tag so it renders orange once parsed as HTML. It is
        // inserted into select_attest through String.format, so it appears only where that
        // resource has a placeholder.
        val attestVerified = "<font color=#FF6A1B>${getString(R.string.attest_verified)}</font>"
        val selectAttest = String.format(getString(R.string.select_attest), attestVerified)
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the single-argument
        // overload.
        bind.tvTop.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                selectAttest,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(selectAttest)
        initHeadView()

        // Face verification is only offered for language type 2
        val languageType = LanguageUtil.getLanguageType()
        bind.tvFaceTip.visibility =
            if (languageType == 2) View.VISIBLE else View.GONE
        bind.face.visibility =
            if (languageType == 2) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // The closure captures lastClick, so the value lasts across taps. A tap less than 2000 ms
        // after the last accepted one is dropped. For example, taps at t, t+1500 and t+2100 open
        // the screen at t and t+2100 only.
        var lastClick: Long = 0
        bind.tvFace.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            startActivity(FaceActivity::class.java)
        }

        // Each button keeps its own timestamp, so the two buttons are throttled independently.
        var lastClick1: Long = 0
        bind.tvPhoto.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick1 < 2000) {
                return@setOnClickListener
            }
            lastClick1 = currentTimeMillis
            startActivity(NormalAttestActivity::class.java)
        }
    }

    private fun initHeadView() {
        bind.headView.init("", defaultTitleColor, defaultBackIcon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if ("certification" == event.type) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whichever way the screen was closed.
        eventBus.post(Event("update_integral"))
        eventBus.unregister(this)
    }
}
