/*
 * Hosts two PrezzieRecordFragment pages, at indexes 0 and 1, and switches between them only
 * through the tvSend and tvReceive tabs, which also restyle themselves. The header's scan icon
 * opens ScanActivity. A non-empty scan result is stored in code, which the activity then serves to
 * the presenter through getPrezzieCode, and usePrezzieCode is requested. On success, the response
 * data is converted to JSON and opened in PrezzieUseActivity under "prezzie_data". On failure, a
 * PrezzieUsePopup shows the message.
 */
package com.prinoren.app.chat

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.chat.custom.PrezzieUsePopup
import com.prinoren.app.chat.entity.PrezzieUseResponse
import com.prinoren.app.chat.fragment.PrezzieRecordFragment
import com.prinoren.app.chat.presenter.PrezzieUsePresenter
import com.prinoren.app.chat.view.IPrezzieUseView
import com.prinoren.app.databinding.ActivityPrezzieRecordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.px
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.main.ScanActivity

class PrezzieRecordActivity: BaseBindActivity(), IPrezzieUseView {

    private val bind by lazy { ActivityPrezzieRecordBinding.inflate(layoutInflater) }
    private val usePresenter by lazy { PrezzieUsePresenter(this) }

    /**
     * Holds the last non-empty scan result, and it must be set before usePrezzieCode is requested,
     * because getPrezzieCode returns this field.
     */
    private var code = ""

    /**
     * Created in a property initializer, so the launcher exists before the activity starts, and
     * onDestroy unregisters it.
     */
    private val scanLauncher = getLauncher(this) {
        val result = it.getStringExtra("scan_result")
        // A null or empty result leaves code unchanged and sends no request.
        if(!result.isNullOrEmpty()) {
            code = result
            usePresenter.usePrezzieCode()
        }
    }

    private val pagerAdapter by lazy {
        BaseViewPagerAdapter(this, listOf(
            PrezzieRecordFragment.instance(0),
            PrezzieRecordFragment.instance(1)
        ))
    }

    /**
     * The tab listeners read this to skip the switch and the restyling when the tapped tab's page
     * is already showing.
     */
    val currentIndex get() = bind.viewPager.currentItem

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        initViewPager()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.prezzie_record), defaultTitleColor, defaultBackIcon,
            if (isDay()) R.drawable.scan else R.drawable.scan_white
        )
        // Index 0 is the back icon, and index 1 is the scan icon passed as the last init argument.
        // Any other index is ignored.
        bind.headView.setOnClick { index ->
            when(index) {
                0 -> finish()
                1 -> {
                    scanLauncher.launch(newIntent(this, ScanActivity::class.java))
                }
            }
        }
    }

    private fun initViewPager() {
        bind.viewPager.apply {
            // Swiping is turned off, so the page changes only through the tabs and the tab styling
            // always matches the page shown.
            isUserInputEnabled = false

            adapter = pagerAdapter
        }
    }

    override fun initListener() {
        bind.apply {
            // clicks within 2 seconds of the previous one are ignored
            var lastSendClick = 0L
            tvSend.setOnClickListener {
                val now = System.currentTimeMillis()
                if(now - lastSendClick < 2000L) return@setOnClickListener
                lastSendClick = now
                // The selected tab gets white text on a generated df_FF6A1B background, and the
                // other tab goes back to df_808080 text with no background.
                if(currentIndex != 0) {
                    viewPager.setCurrentItem(0)
                    tvSend.setTextColor(Color.WHITE)
                    tvSend.background = generateBackground(25.px,getColor(R.color.df_FF6A1B))
                    tvReceive.setTextColor(getColor(R.color.df_808080))
                    tvReceive.background = null
                }
            }

            var lastReceiveClick = 0L
            tvReceive.setOnClickListener {
                val now = System.currentTimeMillis()
                if(now - lastReceiveClick < 2000L) return@setOnClickListener
                lastReceiveClick = now
                if(currentIndex != 1) {
                    viewPager.setCurrentItem(1)
                    tvSend.setTextColor(getColor(R.color.df_808080))
                    tvSend.background = null
                    tvReceive.setTextColor(Color.WHITE)
                    tvReceive.background = generateBackground(25.px,getColor(R.color.df_FF6A1B))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanLauncher.unregister()
    }

    override fun getPrezzieCode(): String = code

    /**
     * PrezzieUseActivity parses this JSON back into PrezzieUseResponse.Data, so both sides depend
     * on that one type.
     */
    override fun usePrezzieCodeSuccess(response: PrezzieUseResponse) {
        startActivity(PrezzieUseActivity::class.java,bundleOf("prezzie_data" to response.data.toJson()))
    }

    /**
     * Every failure builds a new popup, marked unsuccessful and carrying the presenter's message.
     */
    override fun usePrezzieCodeFailure(msg: String) {
        val popup = PrezzieUsePopup(this)
        popup.isSuccess = false
        popup.content = msg
        XPopup.Builder(this)
            .asCustom(popup)
            .show()
    }

}
