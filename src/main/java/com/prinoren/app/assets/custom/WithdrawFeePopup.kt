/*
 * Shows a bottom sheet with two fee charging options, TYPE_ALL and TYPE_PART, each a bold title
 * above a description. feeType chooses which row is preselected when the popup is created. Tapping
 * a different row updates the adapter's selection and calls onSelect with the new type, while
 * tapping the selected row only closes the sheet. onSelect must be assigned before a new type can
 * be picked.
 */
package com.prinoren.app.assets.custom

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.adapter.WithdrawFeeChargeAdapter
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.PopupWithdrawFeeBinding
import com.prinoren.app.ext.pxi

class WithdrawFeePopup(context: Context) : BottomPopupView(context) {
    /**
     * Binds to the already inflated popupImplView, so it is usable only from onCreate on.
     */
    private val bind: PopupWithdrawFeeBinding by lazy { PopupWithdrawFeeBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int = R.layout.popup_withdraw_fee
    /**
     * Read once in initRecyclerView; a selection made later does not write back to it.
     */
    var feeType = TYPE_PART

    override fun onCreate() {
        bind.ivClose.setOnClickListener { dismiss() }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        bind.rvMethod.apply {
            this.layoutManager = layoutManager
            this.addItemDecoration((VerticalDecoration(15.pxi)))
            val adapter = WithdrawFeeChargeAdapter()
            // Each row pairs its type constant with its text, and the click handler reads the type
            // back from the pair.
            val data = listOf(
                TYPE_ALL to getContent(
                    R.string.charge_method_one, R.string.charge_method_one_text
                ), TYPE_PART to getContent(
                    R.string.charge_method_two, R.string.charge_method_two_text
                )

            )
            adapter.selectType = feeType
            adapter.setList(data)
            // With feeType TYPE_PART, tapping the first row sets selectType to TYPE_ALL and calls
            // onSelect(0), while tapping the second row only dismisses.
            adapter.setOnItemClickListener { _, _, p ->
                val type = adapter.data[p].first
                if (adapter.selectType != type) {
                    adapter.selectType = type
                    onSelect(adapter.selectType)
                }
                this@WithdrawFeePopup.dismiss()
            }
            this.adapter = adapter
        }
    }

    /**
     * Builds a 15f bold title, a newline and then the plain description.
     */
    private fun getContent(first: Int, second: Int) = SimplifySpanBuild().append(
        SpecialTextUnit(context.getString(first)).setTextSize(15f).useTextBold()
    ).append("\n").append(context.getString(second)).build()

    /**
     * Being lateinit, it throws if read before it is assigned, and it is read only when a row with
     * a new type is tapped.
     */
    lateinit var onSelect: (type: Int) -> Unit?

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_PART = 1
    }

}
