/*
 * Shows a coin's logo, full name, short and local names, and description. The hosting activity
 * sends this data through actionFromActivity with UPDATE_SUMMARY. The data may arrive before or
 * after the view exists: it is kept in value and drawn at once if the fragment is added, or later
 * by initView.
 */
package com.prinoren.app.kline.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentKLineSummaryBinding
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.kline.entity.CoinPlateResponse

class KLineSummaryFragment : BaseBindFragment() {

    private var bind: FragmentKLineSummaryBinding? = null

    private var value: CoinPlateResponse.CoinTagData? = null

    override fun initBinding() {
        bind = FragmentKLineSummaryBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun actionFromActivity(action: Int, data: Any?) {
        if (action == KLineActivity.UPDATE_SUMMARY) {
            // Other action codes are ignored; the data is cast to CoinTagData and replaces any
            // earlier value.
            value = data as CoinPlateResponse.CoinTagData
            if (isAdded) showSummary()
        }
    }

    override fun initView() {
        showSummary()
    }

    private fun showSummary() {
        // Nothing is drawn without an activity, and nothing is drawn while bind or value is still
        // null.
        if (activity == null) return
        bind?.apply {
            value?.also {
                ivLogo.loadPicture(it.image)
                tvCoinName.text = it.fullName
                // Shown as shortName and cnName joined by " | ".
                tvCoinNameCn.text = "${it.shortName} | ${it.cnName}"
                tvIntroduction.text = it.description
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        // Stop pending image requests of this fragment
        Glide.with(this).pauseRequests()
    }
}
