/*
 * Shows every CurrencyEnum value in a list for the user to choose from, with a
 * CurrencySelectorHost for this activity set as the adapter's host.
 */
package com.zendetor.gui.ui.setting.currency

import com.zendetor.base.CurrencyEnum
import com.zendetor.gui.CurrencyListAdapter
import com.zendetor.gui.CurrencySelectorHost
import com.zendetor.gui.CurrencyUnitBinding
import com.zendetor.gui.NewInstanceSupplier
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class CurrencyUnitActivity : BaseActivity<CurrencyUnitBinding>(R.layout.pn_activity_currency) {

    /**
     * Created on first access through NewInstanceSupplier, so the first read in initView builds
     * it.
     */
    private val currencyAdapter: CurrencyListAdapter by lazy(NewInstanceSupplier)

    override fun initView() {
        super.initView()
        binding.b.adapter = currencyAdapter
        // The items are replaced directly, so notifyDataSetChanged is needed to redraw the list.
        currencyAdapter.items = CurrencyEnum.values().asList()
        currencyAdapter.notifyDataSetChanged()
        currencyAdapter.host = CurrencySelectorHost(this)
    }

    override fun setListeners() {
        super.setListeners()
        binding.a.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
