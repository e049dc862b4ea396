/*
 * Bottom sheet that lists chains and reports the one the user taps. The caller must set dataList
 * and onMainNetClick before the sheet is shown, because onCreate reads both to fill the list and
 * wire item taps. A tap hands the chosen MoreChain to the callback and then closes the sheet.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.entity.MoreChain
import com.prinoren.app.databinding.PopupMainNetBinding

class MainNetPopup(
    context: Context
) : BottomPopupView(context) {

    /**
     * Created on first use, which is inside onCreate, so it binds to the already inflated
     * implementation view.
     */
    private val bind by lazy {
        PopupMainNetBinding.bind(popupImplView)
    }

    lateinit var dataList: List<MoreChain>
    lateinit var onMainNetClick: (MoreChain) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_main_net
    }

    override fun onCreate() {
        bind.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            rvNet.apply {
                layoutManager = LinearLayoutManager(this@MainNetPopup.context)
                adapter = MainNetAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->
                        onMainNetClick.invoke(data[position])
                        dismiss()
                    }
                    setList(dataList)
                }
            }
        }
    }

}
