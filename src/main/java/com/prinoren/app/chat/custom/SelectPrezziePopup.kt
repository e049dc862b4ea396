/*
 * Bottom sheet for picking one gift option from a two-column grid. The preview at the top shows
 * the first option when the sheet opens, then whichever item is tapped. Confirm compares the
 * selected option's coin cost with coinBalance: if the cost is too high it shows a balance
 * message, otherwise it passes the option to onConfirmClick and closes. Assign dataList and
 * coinBalance before creation.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.PrezzieDetailAdapter
import com.prinoren.app.chat.entity.PrezzieDetailResponse.PrezzieDetail.Detail
import com.prinoren.app.customView.GridDecoration
import com.prinoren.app.databinding.PopupSelectPrezzieBinding
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.stripZeroString
import java.math.BigDecimal

class SelectPrezziePopup(
    context: Context
) : BottomPopupView(context) {

    private val bind by lazy { PopupSelectPrezzieBinding.bind(popupImplView) }

    private val detailAdapter by lazy {
        PrezzieDetailAdapter().apply {
            // Stores the tapped position as the adapter's selection, which confirm reads, and
            // refreshes the preview.
            setOnItemClickListener { _, _, position ->
                selectIndex = position
                showPrezzie(data[position])
            }
        }
    }

    /**
     * Assigning appends to the backing list instead of replacing it, so each assignment adds to
     * the items already there.
     */
    var dataList: List<Detail>
        get() = dataListInternal
        set(value) {
            dataListInternal.addAll(value)
        }

    private val dataListInternal = ArrayList<Detail>()

    var coinBalance: BigDecimal? = BigDecimal.ZERO

    var onConfirmClick: ((Detail) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_select_prezzie
    }

    override fun onCreate() {
        // The preview is filled only for a non-empty list; an empty list leaves it blank.
        if (dataList.isNotEmpty()) {
            showPrezzie(dataList.first())
        }

        bind.rvColor.layoutManager = GridLayoutManager(context, 2)
        bind.rvColor.addItemDecoration(GridDecoration(0, 6.pxi, 2))
        bind.rvColor.adapter = detailAdapter.apply {
            setList(dataList)
        }

        bind.tvClose.setOnClickListener {
            dismiss()
        }

        bind.tvConfirm.setOnClickListener {
            // Reads the adapter's selectIndex, so the confirmed item is the last one tapped, or
            // the adapter's starting index if nothing has been tapped.
            val detail = detailAdapter.data[detailAdapter.selectIndex]
            if (detail.coinQty > coinBalance) {
                showMessagePopup(context.getString(R.string.balance_not_enough))
            } else {
                onConfirmClick?.invoke(detail)
                dismiss()
            }
        }
    }

    private fun showPrezzie(item: Detail) {
        with(bind) {
            ivImage.loadPicture(item.image)
            // The price line shows the amount and coin name in bold 18sp, with the receive-method
            // text on the next line.
            tvPrice.text =
                SimplifySpanBuild()
                    .append(
                        SpecialTextUnit("${item.coinQty.stripZeroString()} ${item.coinName}")
                            .setTextSize(18f)
                            .setTextColor(context.getColor(R.color.df_FF6A1B))
                            .useTextBold()
                    )
                    .append("\n")
                    .append(context.getString(R.string.receive_prezzie_method))
                    .build()
        }
    }
}
