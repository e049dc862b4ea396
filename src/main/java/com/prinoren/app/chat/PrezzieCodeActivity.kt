/*
 * Shows a QR code for the prezzie code passed in the intent and polls that code's status every 3
 * seconds while the screen is visible. Polling runs on a Timer thread through the presenter, which
 * reads the code via getPrezzieCode and reports back in getCheckCodeStatusSuccess. onResume starts
 * a fresh timer, and onStop or a status of 2 cancels it. On back, the result reports whether the
 * overlay is showing, under IS_PREZZIE_CODE_USED.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.king.zxing.util.CodeUtils
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.PrezzieCodeStatusResponse
import com.prinoren.app.chat.presenter.PrezzieCodePresenter
import com.prinoren.app.chat.view.IPrezzieCodeView
import com.prinoren.app.databinding.ActivityPrezzieCodeBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.utils.Theme
import java.util.Timer
import java.util.TimerTask

class PrezzieCodeActivity : BaseBindActivity(), IPrezzieCodeView {

    companion object {
        const val PREZZIE_CODE = "prezzie_code"
        const val IS_PREZZIE_CODE_USED = "is_prezzie_code_used"
    }

    private val bind: ActivityPrezzieCodeBinding by lazy { ActivityPrezzieCodeBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    private val statusPresenter by lazy { PrezzieCodePresenter(this) }
    private val code by lazy { intent.getStringExtra(PREZZIE_CODE) ?: "" }

    private var timer: Timer? = null
    private var task: TimerTask? = null

    override fun initView() {
        bind.headView.init("", getDefaultTitleColor(), getDefaultBackIcon())
        bind.headView.setOnClick {
            if (it == 0) onBackPressedDispatcher.onBackPressed()
        }
        // The QR bitmap is drawn for the code at 200 converted by getPxi. An absent extra yields a
        // code for the empty string.
        bind.ivCode.setImageBitmap(CodeUtils.createQRCode(code, 200.getPxi()))
        // The overlay colour follows the theme: dark in day mode and light otherwise, both with
        // the same CC alpha.
        bind.shadowLayout.setBackgroundColor(Color.parseColor(if (Theme.isDay()) "#CC000000" else "#CCFFFFFF"))
    }

    override fun getPrezzieCode() = code

    override fun getCheckCodeStatusSuccess(response: PrezzieCodeStatusResponse) {
        // Status 2 shows the overlay and stops polling
        if (response.data == 2) {
            bind.shadowLayout.visibility = View.VISIBLE
            // Nulling both references makes the later cancel calls in onStop do nothing.
            task?.cancel()
            task = null
            timer?.cancel()
            timer = null
        } else {
            bind.shadowLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Any previous timer is cancelled first, so repeated resumes never leave two pollers
        // running.
        task?.cancel()
        timer?.cancel()
        val newTask = object : TimerTask() {
            override fun run() {
                statusPresenter.getPrezzieCodeStatus()
            }
        }
        task = newTask
        // The first poll runs at once and then every 3000 ms on the timer's own thread, not the UI
        // thread.
        timer = Timer().also { it.schedule(newTask, 0, 3000) }
    }

    override fun onStop() {
        super.onStop()
        // Polling stops whenever the screen is no longer visible; onResume starts it again.
        task?.cancel()
        task = null
        timer?.cancel()
        timer = null
    }

    override fun backPress(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The flag is true only when a status of 2 has made the overlay visible.
                setResult(RESULT_OK, Intent().apply { putExtra(IS_PREZZIE_CODE_USED, bind.shadowLayout.visibility == View.VISIBLE) })
                finish()
            }
        }
    }

}
