/*
 * Full-screen popup that lays out the intervals from SwapIntervalUtil.allUnShowIntervalList in a
 * five-column grid, highlights the one from getSelectInterval, and reports taps through
 * onIntervalClick before dismissing. A guide overlay (shadows, hint texts, icon, confirm button)
 * stays visible until tvConfirm hides it and calls setShowIntervalGuide(true). Once
 * isShowIntervalGuide() returns true, the overlay starts hidden and taps on the shadow areas close
 * the popup. Set topDistance before showing the popup, and set onIntervalClick before any tap.
 */
package com.prinoren.app.kline.custom

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.databinding.PopupKTabBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.utils.SwapIntervalUtil
import com.prinoren.app.utils.Theme

/**
 * Description: 合约周期弹窗
 */
class SwapIntervalPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Created on first use, which is in onCreate, so popupImplView is only read once the popup is
     * being created.
     */
    private val bind by lazy { PopupKTabBinding.bind(popupImplView) }

    /**
     * Read only inside click handlers, so a tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onIntervalClick: OnIntervalListener

    /**
     * Pixel height given to topShadow; read only in onCreate, so changing it after creation has no
     * effect.
     */
    var topDistance = 0

    override fun getImplLayoutId(): Int = R.layout.popup_k_tab

    override fun onCreate() {
        initRecyclerView()
        bind.topShadow.apply {
            val params = layoutParams
            params.height = topDistance
            layoutParams = params
        }

        // Hides the same views as the tvConfirm handler below; keep both lists in step or a
        // confirmed guide will partly reappear.
        if (SwapIntervalUtil.isShowIntervalGuide()) {
            bind.topShadow.setBackgroundColor(Color.TRANSPARENT)
            bind.guideLayout.setBackgroundColor(Color.TRANSPARENT)
            bind.tvClick.visibility = View.GONE
            bind.tvSet.visibility = View.GONE
            bind.tvConfirm.visibility = View.GONE
            bind.ivIcon.visibility = View.GONE
            bind.intervalShadow.visibility = View.GONE
        }

        bind.tvConfirm.setOnClickListener {
            bind.topShadow.setBackgroundColor(Color.TRANSPARENT)
            bind.guideLayout.setBackgroundColor(Color.TRANSPARENT)
            bind.tvClick.visibility = View.GONE
            bind.tvSet.visibility = View.GONE
            bind.tvConfirm.visibility = View.GONE
            bind.ivIcon.visibility = View.GONE
            bind.intervalShadow.visibility = View.GONE
            // Persisted so the next popup starts without the guide and the shadow taps below start
            // dismissing.
            SwapIntervalUtil.setShowIntervalGuide(true)
        }

        // While the guide is showing, this tap is swallowed, so the user must press tvConfirm
        // before the shadow can close the popup.
        bind.topShadow.setOnClickListener {
            if (SwapIntervalUtil.isShowIntervalGuide()) {
                dismiss()
            }
        }

        bind.guideLayout.setOnClickListener {
            if (SwapIntervalUtil.isShowIntervalGuide()) {
                dismiss()
            }
        }

        bind.tvSelectTime.setOnClickListener {
            onIntervalClick.onChangeInterval()
            dismiss()
        }
    }

    private fun initRecyclerView() {
        bind.rvTab.apply {
            // The span count 5 is repeated in the decoration; change both together.
            layoutManager = GridLayoutManager(context, 5)
            addItemDecoration(GridSpacingItemDecoration(5, getPxi(10), false))
            adapter = timeAdapter
        }
    }

    /**
     * The interval list is read once, on first access from initRecyclerView, so later changes to
     * allUnShowIntervalList are not shown in an open popup.
     */
    private val timeAdapter by lazy {
        TimeAdapter().apply {
            // Passes the raw interval value, not the label from getIntervalText.
            setOnItemClickListener { _, _, position ->
                onIntervalClick.onIntervalChange(data[position])
                dismiss()
            }
            setList(SwapIntervalUtil.allUnShowIntervalList)
        }
    }

    interface OnIntervalListener {
        fun onChangeInterval()
        fun onIntervalChange(value: String)
    }

    private class TimeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_k_tab_time) {

        /**
         * Theme and selection are captured when the adapter is built, so changes while the popup
         * is open are not reflected.
         */
        private val isDay = Theme.isDay()

        private val selectInterval = SwapIntervalUtil.getSelectInterval()

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_tab, SwapIntervalUtil.getIntervalText(item))
            // Unselected items are always df_808080; the selected item is black by day and white
            // otherwise.
            holder.setTextColor(
                R.id.tv_tab, context.getColor(
                    if (selectInterval != item) R.color.df_808080
                    else if (isDay) R.color.black
                    else R.color.white
                )
            )
            // Each selected/unselected and day/night pairing gets its own background, e.g.
            // selected at night gives df_4D4D4D.
            holder.setBackgroundColor(
                R.id.tv_tab, context.getColor(
                    if (selectInterval == item && isDay) R.color.df_CCCCCC
                    else if (selectInterval == item && !isDay) R.color.df_4D4D4D
                    else if (selectInterval != item && isDay) R.color.df_EDEDED
                    else R.color.df_262626
                )
            )
        }
    }
}
