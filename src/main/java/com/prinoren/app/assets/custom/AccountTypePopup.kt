/*
 * Shows a bottom sheet listing account types, where the user picks one and confirms. Setting
 * accountList fills the adapter, and setting initialAccountType marks the matching row. Because
 * that marking looks up the type in the adapter's data, accountList has to be set before
 * initialAccountType. Row taps move the highlight through changeSelect, which stores the chosen
 * row in the adapter's selectIndex. On confirm, onConfirmClickListener receives the highlighted
 * item only when it differs from the initial type.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.entity.TransferIndexResponse
import com.prinoren.app.ext.pxi
import com.prinoren.app.utils.LanguageUtil

class AccountTypePopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_account_type
    }

    /**
     * The setter selects the first row with this type; if no row has it, selectIndex becomes -1
     * and no row is highlighted.
     */
    var initialAccountType: Int = 1
        set(value) {
            field = value
            changeSelect(value)
        }

    /**
     * Type that cannot be picked by tapping when the list has other than two entries.
     */
    var otherType: Int = 0

    lateinit var onConfirmClickListener: (TransferIndexResponse.TransferData.AccountType) -> Unit

    var accountList: List<TransferIndexResponse.TransferData.AccountType> = emptyList()
        set(value) {
            field = value
            accountAdapter.setList(value)
        }

    /**
     * With exactly two entries any row can be chosen; otherwise a tap on the already selected row
     * or on the otherType row is ignored.
     */
    private val accountAdapter by lazy {
        AccountTypeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (accountList.size == 2) {
                    changeSelect(data[position].type)
                } else {
                    if (selectIndex != position) {
                        if (data[position].type != otherType) {
                            changeSelect(data[position].type)
                        }
                    }
                }
            }
        }
    }


    /**
     * Records the old index, looks up the first row whose type matches, and redraws both rows only
     * when the index changed; e.g. old 0 and match at 2 redraw rows 0 and 2.
     */
    private fun changeSelect(accountType: Int) {
        val accountIndex = accountAdapter.selectIndex
        val selectIndex = accountAdapter.data.indexOfFirst { it.type == accountType }
        accountAdapter.selectIndex = selectIndex
        if (accountAdapter.selectIndex != accountIndex) {
            accountAdapter.notifyItemChanged(accountIndex)
            accountAdapter.notifyItemChanged(accountAdapter.selectIndex)
        }
    }


    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            //上次选择的账户类型index
            val currentIndex = accountAdapter.data.indexOfFirst { it.type == initialAccountType }
            if (currentIndex != accountAdapter.selectIndex) {
                onConfirmClickListener.invoke(accountAdapter.data[accountAdapter.selectIndex])
            }
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_account).run {
            layoutManager = LinearLayoutManager(context)
            adapter = accountAdapter
        }
    }


    class AccountTypeAdapter :
        BaseQuickAdapter<TransferIndexResponse.TransferData.AccountType, BaseViewHolder>(R.layout.item_account_type) {
        /**
         * Position of the highlighted row, kept in the adapter so convert can draw the check mark;
         * -1 means none.
         */
        var selectIndex = -1
        /**
         * The language check runs once per adapter and picks cnName or enName for every row.
         */
        private val isSc by lazy { LanguageUtil.isCn() }
        override fun convert(
            holder: BaseViewHolder,
            item: TransferIndexResponse.TransferData.AccountType
        ) {
            val view = holder.getView<TextView>(R.id.tv_root)
            view.text = if (isSc) item.cnName else item.enName
            var otherIcon: Drawable? = null
            // Only the selected row gets the check drawable on the right side.
            if (selectIndex == holder.layoutPosition) {
                otherIcon = ContextCompat.getDrawable(view.context, R.drawable.language_select)
            }
            // Both drawables are applied together once Glide delivers the image, so the check mark
            // appears only after the left icon has loaded.
            val target = object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        resource,
                        null,
                        otherIcon,
                        null
                    )
                }
            }
            // The icon is sized to 21.pxi before it is handed to the target.
            Glide.with(view.context).asDrawable()
                .load(item.image).override(21.pxi).into(target)
        }
    }
}
