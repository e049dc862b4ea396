/*
 * Shows GiftUtil's coins sorted by descending cnyPrice, with a search box that filters them by
 * short name. On a tap it returns the chosen coin's index in the full sorted list as "gift_coin".
 * Filtering replaces the adapter's data, so the click handler maps the tapped row back to the full
 * list by coinId.
 */
package com.prinoren.app.gift

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGiftCoinBinding
import com.prinoren.app.gift.adapter.GiftCoinAdapter
import com.prinoren.app.utils.GiftUtil

class GiftCoinActivity : BaseBindActivity() {

    private val bind by lazy { ActivityGiftCoinBinding.inflate(layoutInflater) }
    /**
     * Sorted once, lazily. The index returned in the result refers to this order, not to the
     * filtered rows.
     */
    private val coinList by lazy { GiftUtil.getCoinList().sortedByDescending { it.cnyPrice } }
    private val coinAdapter by lazy {
        GiftCoinAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val coinId = data[position].coinId
                // The position refers to the possibly filtered adapter data. For example, if
                // filtering leaves only the third coin, tapping position 0 returns 2.
                val index = coinList.indexOfFirst { it.coinId == coinId }
                setResult(Activity.RESULT_OK, Intent().putExtra("gift_coin", index))
                finish()
            }
        }
    }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initRecyclerView()
        coinAdapter.setList(coinList)
    }

    override fun initListener() {
        bind.tvCancel.setOnClickListener { finish() }
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // Empty input restores the full sorted list.
                if (input.isEmpty()) {
                    coinAdapter.setList(coinList)
                } else {
                    val shortName = input.uppercase()
                    // A case-sensitive substring test against shortName using the upper-cased
                    // input, so typing "bt" matches a shortName containing "BT".
                    val filterList = coinList.filter { shortName in it.shortName }
                    coinAdapter.setList(filterList)
                }
            }
        })
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        bind.rvCoin.apply {
            layoutManager = manager
            adapter = coinAdapter
        }
    }
}
