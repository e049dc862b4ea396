/*
 * Shows a list of pool change entries in a RecyclerView. Tapping an entry opens its transaction
 * URL through toWeb in the host activity. The adapter is built lazily on first use, so updateData
 * works before or after initView and its list is shown once the adapter is attached.
 */
package com.prinoren.app.kline.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentSwapPoolChangeBinding
import com.prinoren.app.ext.toWeb
import com.prinoren.app.kline.adapter.SwapPoolChangeAdapter
import com.prinoren.app.kline.entity.SwapPoolChange

class SwapPoolChangeFragment : BaseBindFragment() {

    private var bind: FragmentSwapPoolChangeBinding? = null
    private val changeAdapter: SwapPoolChangeAdapter by lazy {
        SwapPoolChangeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                activity?.run {
                    toWeb(this, data[position].transactionUrl)
                }
            }
        }
    }

    override fun initBinding() {
        bind = FragmentSwapPoolChangeBinding.inflate(layoutInflater)
    }

    override fun getRoot(): RecyclerView? {
        return bind?.root
    }

    override fun initView() {
        bind?.run {
            rvChange?.run {
                layoutManager = LinearLayoutManager(context)
                adapter = changeAdapter
            }
        }
    }

    fun updateData(dataList: List<SwapPoolChange>) {
        // The given list goes straight to the adapter, replacing what it showed before.
        changeAdapter.setList(dataList)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

}
