/*
 * Lets the user choose between two up/down color schemes, with a check mark on whichever
 * UpDownColor.isUpRed() reports as active. Tapping the row that is not selected calls
 * UpDownColor.saveColor(), swaps the check marks and posts a "change_color" event; tapping the row
 * that is already selected does nothing.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityColorBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.utils.UpDownColor
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class ColorActivity : BaseBindActivity() {
    private val bind: ActivityColorBinding by lazy { ActivityColorBinding.inflate(layoutInflater) }
    private val eventBus: EventBus = EventBus.getDefault()
    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        showData()
        initHeadView()
    }

    private fun showData() {
        // Exactly one mark is visible: ivOne when isUpRed() is true, ivTwo otherwise.
        bind.ivOne.isVisible = UpDownColor.isUpRed()
        bind.ivTwo.isVisible = !UpDownColor.isUpRed()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.up_down_color),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )
    }

    override fun initListener() {
        bind.one.setOnClickListener {
            // Only acts when the other scheme is active, so repeated taps on the selected row
            // neither save again nor post another event.
            if (!UpDownColor.isUpRed()) {
                UpDownColor.saveColor()
                bind.ivOne.isVisible = true
                bind.ivTwo.isVisible = false

                eventBus.post(Event("change_color"))
            }
        }

        bind.two.setOnClickListener {
            if (UpDownColor.isUpRed()) {
                UpDownColor.saveColor()
                bind.ivOne.isVisible = false
                bind.ivTwo.isVisible = true

                eventBus.post(Event("change_color"))
            }
        }
    }
}
