/*
 * Binds paged NFT rows to cards. Each bind fills the data-binding variables, queues an image load
 * through Coil and sizes the icon as a square. Whether scam NFTs get a warning image depends on
 * scamFilterEnabled, which is copied into the static NftViewHolder.showScamBadge when a holder is
 * created and read back on every bind.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.table.NftInfo

class NftListAdapter(
    private val viewModel: NFTViewModel,
) : PagingDataAdapter<NftInfo, NftViewHolder>(diffCallback) {

    companion object {
        /**
         * Kept in the companion because it is passed to the superclass constructor, before any
         * instance exists.
         */
        val diffCallback = NftDiffCallback()
    }


    override fun onBindViewHolder(holder: NftViewHolder, position: Int) {
        // getItem can return null for a row whose data is not loaded yet, and such a row is left
        // as it was.
        getItem(position)?.let { nftInfo ->
            // Set viewModel for data binding
            holder.binding.viewModel = viewModel
            // Set NftInfo for data binding
            holder.binding.nftInfo = nftInfo
            // Set NftItemData for data binding
            NftItemData.nftName = nftInfo.nftName
            // NftItemData is one shared object that every bind reassigns, so all rows' item
            // variables point at the same instance, which holds the most recently bound NFT.
            NftItemData.nftInfo = nftInfo
            holder.binding.item = NftItemData

            // Scam NFTs get a fixed warning drawable with no placeholder. Other NFTs load
            // nftInfo.image and show the loading drawable both while loading and on error. Both
            // cases round the corners by 18 dp.
            if (NftViewHolder.showScamBadge && nftInfo.isScamNFT) {
                val ivIcon = holder.binding.ivIcon
                val imageLoader = Coil.imageLoader(ivIcon.context)
                val builder = ImageRequest.Builder(ivIcon.context)
                    .data(R.drawable.pn_ic_nft_scam)
                    .target(ivIcon)
                builder.transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
                imageLoader.enqueue(builder.build())
            } else {
                LogUtils.d("nft image: ${nftInfo.image}")
                val ivIcon = holder.binding.ivIcon
                val imageLoader = Coil.imageLoader(ivIcon.context)
                val builder = ImageRequest.Builder(ivIcon.context)
                    .data(nftInfo.image)
                    .target(ivIcon)
                builder.placeholder(R.drawable.pn_nft_loading)
                builder.error(R.drawable.pn_nft_loading)
                builder.transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
                imageLoader.enqueue(builder.build())
            }

            // Evaluates the bindings now, while the shared NftItemData still holds this row's
            // values.
            holder.binding.executePendingBindings()

            val params = holder.binding.ivIcon.layoutParams
            val rlCardParams = holder.binding.rlCard.layoutParams
            val margin = if (rlCardParams is ViewGroup.MarginLayoutParams) {
                rlCardParams.leftMargin
            } else {
                0
            }
            // Example: halfWidth 1080, a 20 px margin, 10 px padding and 10 dp = 30 px give 540 -
            // 40 - 20 - 30 = 450 px for each side. The margin counts as 0 when the card's layout
            // params carry no margins.
            val itemWidth =
                holder.halfWidth.value / 2 - margin * 2 - holder.binding.rlCard.paddingLeft * 2 -
                    ConvertUtils.dp2px(10f)
            params.height = itemWidth
            params.width = itemWidth
        }
    }

    var scamFilterEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NftViewHolder {
        // A change to scamFilterEnabled reaches binds only after the next holder is created. The
        // static value is shared by all adapters.
        NftViewHolder.showScamBadge = scamFilterEnabled
        val inflate = BaseNftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NftViewHolder(inflate)
    }
}
