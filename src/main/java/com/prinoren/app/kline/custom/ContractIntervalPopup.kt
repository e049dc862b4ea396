/*
 * Full-screen popup that lists the intervals from ContractIntervalUtil in a five-column grid and
 * reports the user's pick through OnIntervalListener. The caller must set topDistance and
 * onIntervalClick before the popup is created, because onCreate reads the first and both click
 * paths call the second. A guide overlay stays visible until its confirm button sets the
 * SwapIntervalUtil flag. Until then, taps on the shaded areas do nothing.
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
import com.prinoren.app.utils.ContractIntervalUtil
import com.prinoren.app.utils.SwapIntervalUtil
import com.prinoren.app.utils.Theme

class ContractIntervalPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Lazy because popupImplView exists only after the popup inflates getImplLayoutId's layout, so
     * it is first touched from onCreate.
     */
    private val bind by lazy { PopupKTabBinding.bind(popupImplView) }

    /**
     * Built on first access in initRecyclerView. The interval list is read once at that point.
     */
    private val timeAdapter by lazy {
        TimeAdapter().apply {
            // Sends the tapped position's string to the listener and then dismisses the popup.
            setOnItemClickListener { _, _, i ->
                onIntervalClick.onIntervalChange(data[i])
                dismiss()
            }
            setList(ContractIntervalUtil.getAllUnShowIntervalList())
        }
    }


    /**
     * Height in pixels applied to topShadow only in onCreate, so later changes have no effect. A
     * value of 0 collapses the shadow.
     */
    var topDistance = 0


    /**
     * This is lateinit and has no isInitialized check, so it must be assigned before any cell or
     * tvSelectTime is tapped.
     */
    lateinit var onIntervalClick: OnIntervalListener

    override fun getImplLayoutId() = R.layout.popup_k_tab

    override fun onCreate() {
        // 初始化recyclerView
        initRecyclerView()
        with(bind) {
            // 设置背景高度
            topShadow.layoutParams = topShadow.layoutParams.apply { height = topDistance }


            // 引导已看过时隐藏引导视图
            if (SwapIntervalUtil.isShowIntervalGuide()) {
                topShadow.setBackgroundColor(Color.TRANSPARENT)
                guideLayout.setBackgroundColor(Color.TRANSPARENT)
                tvClick.visibility = View.GONE
                tvSet.visibility = View.GONE
                tvConfirm.visibility = View.GONE
                ivIcon.visibility = View.GONE
                intervalShadow.visibility = View.GONE
            }

            // Hides the guide here and stores the flag, so later popups open with the guide hidden
            // and outside taps able to dismiss.
            tvConfirm.setOnClickListener {
                topShadow.setBackgroundColor(Color.TRANSPARENT)
                guideLayout.setBackgroundColor(Color.TRANSPARENT)
                tvClick.visibility = View.GONE
                tvSet.visibility = View.GONE
                tvConfirm.visibility = View.GONE
                ivIcon.visibility = View.GONE
                intervalShadow.visibility = View.GONE
                SwapIntervalUtil.setShowIntervalGuide(true)
            }
            // Outside taps close the popup only after the guide flag is set.
            topShadow.setOnClickListener {
                if (SwapIntervalUtil.isShowIntervalGuide()) {
                    dismiss()
                }
            }
            guideLayout.setOnClickListener {
                if (SwapIntervalUtil.isShowIntervalGuide()) {
                    dismiss()
                }
            }
            tvSelectTime.setOnClickListener {
                onIntervalClick.onChangeInterval()
                dismiss()
            }
        }
    }

    private fun initRecyclerView() = with(bind.rvTab) {
        // Five columns: for example, seven intervals fill one row of five and a second row of two.
        layoutManager = GridLayoutManager(context, 5)
        addItemDecoration(GridSpacingItemDecoration(5, 10.getPxi(), false))
        adapter = timeAdapter
    }

    interface OnIntervalListener {
        fun onIntervalChange(value: String)

        fun onChangeInterval()
    }

    /**
     * Cells are colored by comparing each string with the selected interval and theme, both
     * captured once when the adapter is built. For example, a selected cell in day mode gets black
     * text on df_CCCCCC, and an unselected cell at night gets df_808080 text on df_262626.
     */
    private class TimeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_k_tab_time) {
        private val isDay = Theme.isDay()
        private val selectInterval = ContractIntervalUtil.getSelectInterval()

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_tab, ContractIntervalUtil.getIntervalText(item))
            holder.setTextColor(
                R.id.tv_tab, context.getColor(
                    when (selectInterval) {
                        item -> if (isDay) R.color.black else R.color.white
                        else -> R.color.df_808080
                    }
                )
            )
            holder.setBackgroundColor(
                R.id.tv_tab, context.getColor(
                    when {
                        selectInterval == item && isDay -> R.color.df_CCCCCC
                        selectInterval == item && !isDay -> R.color.df_4D4D4D
                        selectInterval != item && isDay -> R.color.df_EDEDED
                        else -> R.color.df_262626
                    }
                )
            )
        }
    }
}
