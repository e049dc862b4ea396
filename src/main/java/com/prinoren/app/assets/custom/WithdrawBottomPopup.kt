/*
 * Shows a bottom sheet that lists coins for withdrawal. A tap reports the chosen coin through
 * onCoinSelectListener and then closes the sheet. The data is handed to the adapter only in
 * onCreate, so setData must be called before the popup is created.
 */
package com.prinoren.app.assets.custom

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.adapter.WithdrawCoinAdapter
import com.prinoren.app.assets.entity.AssetResponse

class WithdrawBottomPopup(context: Context) : BottomPopupView(context) {
    private val dataList = ArrayList<AssetResponse.DataBean.CoinListBean>()
    var onCoinSelectListener: ((AssetResponse.DataBean.CoinListBean) -> Unit)? = null
    /**
     * Appends rather than replaces, so calling it twice lists each coin twice.
     */
    fun setData(dataList: List<AssetResponse.DataBean.CoinListBean>) {
        this.dataList.addAll(dataList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_withdraw_popup
    }

    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rv_coin).run {
            layoutManager = LinearLayoutManager(context)
            val adapter = WithdrawCoinAdapter()
            // If no listener is set, a tap only closes the popup.
            adapter.setOnItemClickListener { _, _, p ->
                onCoinSelectListener?.invoke(adapter.data[p])
                this@WithdrawBottomPopup.dismiss()
            }
            adapter.setList(dataList)
            this.adapter = adapter
        }

    }

}
