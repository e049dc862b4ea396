/*
 * Renders one token-change row of a multi-type list. It colours the amount and gives it a sign
 * according to direction, formats the absolute change and loads the token image cropped to a
 * circle. A change sent by the wallet is shown in the error colour with a minus, and a received
 * one in the success colour with a plus. An approve transaction overrides both with the on-primary
 * colour and no sign.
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

/**
 * Instances of this provider serve only view type 1, the token changes.
 */
class TransTokenItemProvider : BaseItemProvider<TokenChangeItem>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.pn_item_trans_type_token

    /**
     * Sets colour and sign first, then text, then the icon.
     */
    override fun convert(holder: BaseViewHolder, item: TokenChangeItem) {
        val td = item
        val uiAmount = holder.getView<TextView>(R.id.tvTransUIAmount)
        val token_icon = holder.getView<ImageView>(R.id.ivChangedToken)

        val sign = if (td.isSentByWallet) {
            uiAmount.setTextColor(
                PnThemeUtils.getThemeColor(uiAmount.context, network.particle.theme.R.attr.pnTextErrorPrimary)
            )
            "-"
        } else {
            uiAmount.setTextColor(
                PnThemeUtils.getThemeColor(uiAmount.context, network.particle.theme.R.attr.pnBgSuccess)
            )
            "+"
        }

        // Throws NullPointerException if transInfo or tokenChange is null; callers must
        // fill both.
        val transInfo = td.transInfo!!
        var finalSign = sign

        // This check runs after the direction colour is set, so it overrides it; for example, an
        // approve sent by the wallet shows the amount with no sign.
        if (transInfo.isApproveTransaction()) {
            uiAmount.setTextColor(
                PnThemeUtils.getThemeColor(uiAmount.context, network.particle.theme.R.attr.pnTextOnPrimary)
            )
            finalSign = ""
        }

        val token = td.tokenChange!!

        // The absolute value is formatted, so the only sign shown comes from finalSign.
        val changedUiAmount =
            AmountFormatUtils.formatAbsoluteAmount(token.amountChange, token.decimals, 9)

        uiAmount.text = "${finalSign}${changedUiAmount} ${token.symbol}"

        val icon = token.image

        // Coil.imageLoader returns the app-wide loader, so every row shares one cache.
        val imageLoader = Coil.imageLoader(token_icon.context)
        val requestBuilder = ImageRequest.Builder(token_icon.context)
            .data(icon)
            .target(token_icon)
            .apply {
                transformations(CircleCropTransformation())
            }
        // Loading goes through ImageLoadHelper with pn_ic_token_normal and the shared loader.
        ImageLoadHelper.load(requestBuilder, R.drawable.pn_ic_token_normal, imageLoader)
    }

}
