/*
 * Shows a centered popup listing eight gift rules in a vertical list, with a confirm button that
 * closes it. onCreate wires the button to dismiss and then builds the RecyclerView. Its adapter
 * receives the fixed list of string resource ids and binds each id to one row's text.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.ext.pxi

class GiftRulePopup(context: Context) : CenterPopupView(context) {

    /**
     * These are string resource ids, not text; the adapter resolves each one while binding, so the
     * order here is the display order.
     */
    private val ruleList = listOf(
        R.string.gift_rule_one, R.string.gift_rule_two, R.string.gift_rule_three,
        R.string.gift_rule_four, R.string.gift_rule_five, R.string.gift_rule_six,
        R.string.gift_rule_seven, R.string.gift_rule_eight
    )

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gift_rule
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val rvRule = findViewById<RecyclerView>(R.id.rv_rule)
        rvRule.layoutManager = LinearLayoutManager(rvRule.context)
        rvRule.addItemDecoration(VerticalDecoration(10.pxi))
        rvRule.adapter = GiftRuleAdapter(rvRule.context).apply {
            setList(ruleList)
        }
    }

    class GiftRuleAdapter(context: Context) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_gift_rule) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            // item is a resource id, so this uses the Int overload of setText, which looks up the
            // string instead of showing the number.
            holder.setText(R.id.tv_rule, item)
        }

    }


}
