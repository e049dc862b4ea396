/*
 * Bottom sheet offering eight payment methods in two lists: ids 1 to 4 in a four-column icon grid
 * and ids 5 to 8 in a vertical list. Tapping any row passes that row's numeric id to onClick and
 * then closes the sheet, so onClick must be assigned before the sheet is shown.
 */
package com.prinoren.app.otc.custom

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.PopupAddPaymentBinding
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.main.entity.Param

class AddPaymentPopup(context: Context) : BottomPopupView(context) {
    /**
     * Created on first access, which happens in onCreate, so the binding wraps popupImplView only
     * once it exists.
     */
    private val bind by lazy {
        PopupAddPaymentBinding.bind(popupImplView)
    }

    /**
     * An unassigned lateinit throws on the first tap. It receives the first value of the tapped
     * Param.
     */
    lateinit var onClick: (Int) -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_add_payment

    override fun onCreate() {
        bind.rvPayH.layoutManager = GridLayoutManager(context, 4)
        bind.rvPayH.adapter = AddPaymentHAdapter().apply {
            // The id is read from the adapter's current data at the clicked position, and the
            // callback runs before the sheet dismisses.
            setOnItemClickListener { _, _, position ->
                onClick(data[position].first)
                dismiss()
            }
            setList(
                listOf(
                    Param(1, R.drawable.icon_we_chat, R.string.we_chat),
                    Param(2, R.drawable.icon_ali, R.string.ali_pay),
                    Param(3, R.drawable.icon_bank_card, R.string.bankcard),
                    Param(4, R.drawable.icon_cash, R.string.cash),
                )
            )
        }

        bind.rvPayV.layoutManager = LinearLayoutManager(context)
        bind.rvPayV.addItemDecoration(VerticalDecoration(10.pxi))
        bind.rvPayV.adapter = AddPaymentVAdapter().apply {
            setOnItemClickListener { _, _, position ->
                onClick(data[position].first)
                dismiss()
            }
            setList(
                listOf(
                    Param(5, R.drawable.icon_paytm, R.string.paytm),
                    Param(6, R.drawable.icon_phonepe, R.string.phonepe),
                    Param(7, R.drawable.icon_upi, R.string.upi),
                    Param(8, R.drawable.icon_gpay, R.string.gpay),
                )
            )
        }
    }

    /**
     * Grid cell binder: each Param supplies a drawable resource (second), shown above the label,
     * and a string resource (third) as the label text.
     */
    class AddPaymentHAdapter :
        BaseQuickAdapter<Param<Int, Int, Int>, BaseViewHolder>(R.layout.item_add_payment_h) {
        override fun convert(holder: BaseViewHolder, item: Param<Int, Int, Int>) {
            val iv = holder.getView<TextView>(R.id.tv_content)
            iv.loadPictureDrawable(item.second, side = DrawableSide.TOP)
            iv.text = context.getString(item.third)
        }
    }

    /**
     * List row binder: it uses the same Param layout as the grid, but the icon goes into a
     * separate image view instead of the label's top drawable.
     */
    class AddPaymentVAdapter :
        BaseQuickAdapter<Param<Int, Int, Int>, BaseViewHolder>(R.layout.item_add_payment_v) {
        override fun convert(holder: BaseViewHolder, item: Param<Int, Int, Int>) {
            holder.setImageResource(R.id.iv_image, item.second)
            holder.setText(R.id.tv_content, context.getString(item.third))
        }
    }
}
