/*
 * Binds one row showing the native-currency change of a transaction. convert picks a sign and a
 * theme color from the send direction, formats the absolute amount with the current chain's native
 * decimals and symbol, and loads that chain's native icon, circle-cropped, into the row.
 */
package com.zendetor.gui

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork

class TokenChangeItemProvider : BaseItemProvider<TokenChangeItem>() {
    override val layoutId: Int
        get() = R.layout.pn_item_trans_type_token
    /**
     * The adapter sends items of view type 0 to this provider.
     */
    override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, data: TokenChangeItem) {
        val view = helper.getView<TextView>(R.id.tvTransUIAmount)
        val ivChangedToken = helper.getView<ImageView>(R.id.ivChangedToken)
        // The sign and color come only from isSentByWallet, because the amount is formatted as an
        // absolute value.
        val sign = if (data.isSentByWallet) {
            view.setTextColor(
                PnThemeUtils.getThemeColor(
                    view.context,
                    network.particle.theme.R.attr.pnTextErrorPrimary
                )
            )
            "-"
        } else {
            view.setTextColor(
                PnThemeUtils.getThemeColor(
                    view.context,
                    network.particle.theme.R.attr.pnBgSuccess
                )
            )
            "+"
        }
        // nativeChange must be non-null. A null here throws and aborts binding the row.
        var amountChange = data.nativeChange!!.amountChange
        // Builds text such as "-" + formatted amount + " " + symbol for a sent row, so the sign
        // always matches the color chosen above.
        view.text = sign + AmountFormatUtils.formatAbsoluteAmount(amountChange,
            ParticleNetwork.getChainInfo().nativeCurrency.decimals, 9) + " " +  ParticleNetwork.getChainInfo().nativeCurrency.symbol

        // 当前链原生代币图标
        // Native currency icon of the current chain
        var nativeIcon = ChainInfoUtils.getNativeChainIcon(ParticleNetwork.getChainInfo())

        val loader = Coil.imageLoader(ivChangedToken.context)
        // The request targets ivChangedToken itself, so the loaded icon lands in this row's view
        // and uses the view's own context.
        val builder = ImageRequest.Builder(ivChangedToken.context).data(nativeIcon).target(ivChangedToken)
        builder.transformations(CircleCropTransformation())
        ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
    }
}
