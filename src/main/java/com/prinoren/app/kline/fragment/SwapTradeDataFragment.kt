/*
 * Shows swap trades in a RecyclerView that is the binding's root. A caller pushes rows through
 * updateData, and tapping a row passes that trade's transactionUrl to toWeb on the host activity.
 */
package com.prinoren.app.kline.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentSwapTradeDataBinding
import com.prinoren.app.ext.toWeb
import com.prinoren.app.kline.adapter.SwapTradeAdapter
import com.prinoren.app.kline.entity.SwapTrade

/**
 * Tab fragment of dex transactions
 */
class SwapTradeDataFragment : BaseBindFragment() {

    private var bind: FragmentSwapTradeDataBinding? = null

    private val tradeAdapter: SwapTradeAdapter by lazy {
        SwapTradeAdapter().apply {
            // Looks up the tapped row in the adapter's current data, so the URL always matches the
            // list last given to updateData; when the fragment has no activity, nothing happens.
            setOnItemClickListener { _, _, position ->
                activity?.toWeb(data[position].transactionUrl)
            }
        }
    }

    override fun initBinding() {
        bind = FragmentSwapTradeDataBinding.inflate(layoutInflater)
    }

    override fun getRoot(): RecyclerView? {
        return bind?.root
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        bind?.rvTrade?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tradeAdapter
        }
    }

    /**
     * Replaces all rows with dataList rather than appending to them.
     */
    fun updateData(dataList: List<SwapTrade>) {
        tradeAdapter.setList(dataList)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    companion object {
        fun getInstance() = SwapTradeDataFragment()
    }
}
