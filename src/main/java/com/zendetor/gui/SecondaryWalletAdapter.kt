/*
 * Binds wallet connect adapters to list rows that show each adapter's icon and name through data
 * binding. createBaseViewHolder creates BaseDataBindingHolder instances, which is what lets
 * convert cast the holder and read its binding. If that binding is null, the row is left
 * unchanged.
 */
package com.zendetor.gui

import android.view.View
import androidx.databinding.ViewDataBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wallet.connect.adapter.BaseWalletConnectAdapter

class SecondaryWalletAdapter : BaseQuickAdapter<BaseWalletConnectAdapter, BaseViewHolder>(R.layout.pn_item_secondory_wallet_adapter) {
    override fun convert(holder: BaseViewHolder, item: BaseWalletConnectAdapter) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as SecondaryWalletItemBinding?

        binding?.run {
            val context = this.ivIcon.context
            val imageLoader = Coil.imageLoader(context)
            // The icon loads asynchronously into ivIcon with 12dp rounded corners. The empty
            // favourite drawable is shown both while loading and on error.
            val request = ImageRequest.Builder(context)
                .data(item.icon)
                .target(this.ivIcon)
                .placeholder(R.drawable.pn_fav_empty)
                .error(R.drawable.pn_fav_empty)
                .transformations(RoundedCornersTransformation(ConvertUtils.dp2px(12f).toFloat()))
                .build()
            imageLoader.enqueue(request)
            walletName .text = item.name
        }
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<ViewDataBinding>(view)
    }
}
