/*
 * Binds one NFT transfer row in a multi-type list, registered as view type 2. It shows a signed
 * amount colored by direction, a name with a token-id fallback, and a rounded image that Coil
 * loads asynchronously.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltanix.theme.utils.PnThemeUtils
import java.math.BigInteger

class NftTransItemProvider : BaseItemProvider<TokenChangeItem>() {
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.pn_item_trans_type_nft

    override fun convert(helper: BaseViewHolder, data: TokenChangeItem) {
        val ivChangedNFT = helper.getView<ImageView>(R.id.ivChangedNFT)
        val tvNftName = helper.getView<TextView>(R.id.tvNftName)
        val tvNFTAmount = helper.getView<TextView>(R.id.tvNFTAmount)
        var ioDes: String
        // Only this flag sets the sign and color, because the amount below is shown as an absolute
        // value: sent items get "-" and the error color, received items get "+" and the success
        // color.
        if (data.isSentByWallet) {
            ioDes = "-"
            tvNFTAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvNFTAmount.context,
                    network.particle.theme.R.attr.pnTextErrorPrimary
                )
            )
        } else {
            ioDes = "+"
            tvNFTAmount.setTextColor(
                PnThemeUtils.getThemeColor(
                    tvNFTAmount.context,
                    network.particle.theme.R.attr.pnBgSuccess
                )
            )
        }
        // nftChange must be non-null for rows of this type. amountChange is parsed as a decimal
        // integer, so "-3" on a sent item displays "-3", or "+3" if received.
        val nft = data.nftChange!!
        val absAmount = BigInteger(nft.amountChange).abs()
        tvNFTAmount.text = "${ioDes}${absAmount}"
        // A null or empty name falls back to the token id, so tokenId 42 gives "NFT#42".
        val nftName =
            if (TextUtils.isEmpty(nft.name)) "NFT#${nft.tokenId}" else nft.name
        tvNftName.text = nftName
        val nftUrl = nft.image
        val imageLoader = Coil.imageLoader(ivChangedNFT.context)
        // One loading drawable serves as both placeholder and error image. Corners use 18dp
        // converted to pixels, and enqueue loads off the caller and sets the view when done.
        val request = ImageRequest.Builder(ivChangedNFT.context)
            .data(nftUrl)
            .target(ivChangedNFT)
            .apply {
                placeholder(R.drawable.pn_nft_loading)
                error(R.drawable.pn_nft_loading)
                transformations(RoundedCornersTransformation(
                    ConvertUtils.dp2px(18f).toFloat()
                ))
            }
            .build()
        imageLoader.enqueue(request)
    }
}
