/*
 * Binds one NFT's details, a display name and a view model into the NFT detail layout, using a
 * bitmask of dirty flags. Each setter stores its value, sets its bit under the object lock and
 * requests a rebind. executeBindings later takes and clears the flags in one step and updates only
 * the views whose inputs changed. Bit 1 marks the name, 2 the NftInfo, 4 the view model and 8 a
 * full invalidation, which also installs the one-time click and copy handlers. A card click is
 * handed to the view model, which is switched to loading.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogresskt.DonutProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.zendetor.gui.view.expandabletextview.ExpandableTextView

/**
 * Passes the views exposed by the parent binding out of the mapped bindings array by fixed slot
 * index; a slot holding a view of another type makes its cast throw.
 */
class NftDetailBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NftDetailBinding(bindingComponent, root, bindings[18] as AppBarLayout?, bindings[28] as AppCompatImageView?, bindings[29] as ImageView?, bindings[32] as ExpandableTextView?, bindings[5] as TextView?, bindings[21] as RelativeLayout?, bindings[26] as AppCompatImageView?, bindings[25] as ImageView?, bindings[1] as ImageView?, bindings[24] as MaterialCardView?, bindings[27] as DonutProgress?, bindings[36] as RecyclerView?, bindings[13] as RelativeLayout?, bindings[23] as SurfaceView?, bindings[8] as TextView?, bindings[30] as TextView?, bindings[3] as TextView?, bindings[37] as TextView?, bindings[34] as TextView?, bindings[10] as TextView?, bindings[14] as AppCompatTextView?),
NftDetailCallbacks {

    /**
     * Starts with every bit set; invalidateAll in init then replaces it with 8, so the first pass
     * runs every block.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val tvStandardTop: TextView

    @JvmField
    val tvName: TextView

    @JvmField
    val cardView: MaterialCardView

    @JvmField
    val tvStandardBottom: TextView

    @JvmField
    val layoutErc1155: RelativeLayout

    @JvmField
    val tvBalance: TextView

    @JvmField
    val layoutTokenId: RelativeLayout

    @JvmField
    val mCallback59: BindingClickListener

    /**
     * Maps the 39 slots of the layout, finding views by id through sViewsWithIds, then delegates
     * to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds)
    )

    /**
     * Resets the tags on bound views and tags the root with this binding, then schedules the first
     * full bind through invalidateAll.
     */
    init {
        descriptionContainer.tag = null
        nftImage.tag = null
        (bindings[0] as RelativeLayout).tag = null
        tvStandardTop = bindings[11] as TextView
        tvStandardTop.tag = null
        tvName = bindings[12] as TextView
        tvName.tag = null
        cardView = bindings[2] as MaterialCardView
        cardView.tag = null
        tvStandardBottom = bindings[4] as TextView
        tvStandardBottom.tag = null
        layoutErc1155 = bindings[6] as RelativeLayout
        layoutErc1155.tag = null
        tvBalance = bindings[7] as TextView
        tvBalance.tag = null
        layoutTokenId = bindings[9] as RelativeLayout
        layoutTokenId.tag = null
        externalUrlLayout.tag = null
        mintView.tag = null
        textView.tag = null
        tokenIdView.tag = null
        externalUrlView.tag = null
        setRootTag(root)
        // Built with this binding and source id 1; handleClick ignores the id, so every click
        // through it has the same effect.
        mCallback59 = BindingClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Stores the name, marks bit 1, notifies observers of property 3 and schedules a rebind; only
     * tvName reads it.
     */
    override fun setName(newValue: String?) {
        this.name = newValue
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 1L)
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets fresh bits that trigger another pass instead of being lost.
        var j: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val stringValue: String? = name
        val nftInfoValue: NftInfo? = nftInfo
        var tokenId: String? = null
        var amountVal: String? = null
        var externalUrl: String? = null
        var standard: String? = null
        var mint: String? = null
        var image: String? = null
        var erc1155Visibility = 0
        var externalUrlVisibility = 0
        var descriptionVisibility = 0
        var tokenIdVisibility = 0
        // Bit 2 (NftInfo) or bit 8 (full invalidation) recomputes every value derived from
        // NftInfo; with a null NftInfo the id, url, mint and image stay null and count as empty
        // below.
        if ((j and 10L) != 0L) {
            var semiFungible: Boolean? = null
            var tokenBalance: Int? = null
            var evmData: NFTData? = null
            if (nftInfoValue != null) {
                semiFungible = nftInfoValue.isSemiFungible
                tokenId = nftInfoValue.tokenId
                tokenBalance = nftInfoValue.tokenBalance
                externalUrl = nftInfoValue.externalUrl
                evmData = nftInfoValue.evmData
                mint = nftInfoValue.mint
                image = nftInfoValue.image
            }
            // safeUnbox turns a null isSemiFungible into false, so a missing NftInfo shows as
            // ERC721 with the balance row gone.
            val erc1155 = ViewDataBinding.safeUnbox(semiFungible)
            val tokenIdIsEmpty = TextUtils.isEmpty(tokenId)
            amountVal = "" + tokenBalance
            val externalUrlIsEmpty = TextUtils.isEmpty(externalUrl)
            // The branch bits ORed into j here and below don't overlap bits 1, 2 or 8, so they
            // don't change which blocks run afterwards.
            if ((j and 10L) != 0L) {
                if (erc1155) {
                    j = j or 2560L
                } else {
                    j = j or 1280L
                }
            }
            if ((j and 10L) != 0L) {
                if (tokenIdIsEmpty) {
                    j = j or 128L
                } else {
                    j = j or 64L
                }
            }
            if ((j and 10L) != 0L) {
                if (externalUrlIsEmpty) {
                    j = j or 32L
                } else {
                    j = j or 16L
                }
            }
            val description: String? = evmData?.description
            if (erc1155) {
                standard = "ERC1155"
            } else {
                standard = "ERC721"
            }
            // The visibility codes are View.VISIBLE (0) and View.GONE (8); for example, an empty
            // tokenId gives 8 and hides layoutTokenId.
            erc1155Visibility = if (erc1155) 0 else 8
            tokenIdVisibility = if (tokenIdIsEmpty) 8 else 0
            externalUrlVisibility = if (externalUrlIsEmpty) 8 else 0
            val descriptionIsEmpty = TextUtils.isEmpty(description)
            if ((j and 10L) != 0L) {
                if (descriptionIsEmpty) {
                    j = j or 8192L
                } else {
                    j = j or 4096L
                }
            }
            descriptionVisibility = if (descriptionIsEmpty) 8 else 0
        }
        // Applies the computed values; both standard labels get the same text, and the image
        // loader gets a loading placeholder drawable.
        if ((j and 10L) != 0L) {
            descriptionContainer.visibility = descriptionVisibility
            ImageLoadUtils.loadUriImage(
                nftImage,
                image,
                AppCompatResources.getDrawable(
                    nftImage.context,
                    R.drawable.pn_nft_loading_nft
                ),
                null
            )
            TextViewBindingAdapter.setText(tvStandardTop, standard)
            TextViewBindingAdapter.setText(tvStandardBottom, standard)
            layoutErc1155.visibility = erc1155Visibility
            TextViewBindingAdapter.setText(tvBalance, amountVal)
            layoutTokenId.visibility = tokenIdVisibility
            externalUrlLayout.visibility = externalUrlVisibility
            TextViewBindingAdapter.setText(mintView, mint)
            // Hidden for scam NFTs and when an image is present
            if (nftInfoValue != null && nftInfoValue.isScamNFT) {
                textView.visibility = 8
            } else if (!TextUtils.isEmpty(nftInfoValue?.image)) {
                textView.visibility = 8
            } else {
                textView.visibility = 0
            }
            TextViewBindingAdapter.setText(tokenIdView, tokenId)
            TextViewBindingAdapter.setText(externalUrlView, externalUrl)
        }
        // Bit 8 alone installs the card click listener, copy-on-click for the mint and token id
        // views and an initial token image placeholder, since none of these depend on a variable.
        if ((j and 8L) != 0L) {
            ImageLoadUtils.loadTokenImage(
                nftImage,
                null,
                null,
                null,
                AppCompatResources.getDrawable(
                    nftImage.context,
                    R.drawable.pn_nft_loading_nft
                ),
                null,
                null
            )
            cardView.setOnClickListener(mCallback59)
            ClickToCopy.bindCopyOnClick(mintView)
            ClickToCopy.bindCopyOnClick(tokenIdView)
        }
        // Mask 9 is the name (1) or a full invalidation (8), so a name change updates only tvName.
        if ((j and 9L) != 0L) {
            TextViewBindingAdapter.setText(tvName, stringValue)
        }
    }

    /**
     * Returns true while any bit is set, including bit 4 from setViewModel, even though no block
     * in executeBindings tests that bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the flags instead of ORing them, leaving only bit 8, which every mask in
     * executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        super.requestRebind()
    }

    /**
     * Routes a variable id to its setter: 3 is the name, 14 the NftInfo and 27 the view model. Any
     * other id returns false and stores nothing, and a value of the wrong type throws in the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (3 != variableId) {
            if (14 != variableId) {
                if (27 != variableId) {
                    return false
                } else {
                    setViewModel(variable as SendAddressViewModel2?)
                }
            } else {
                setNftInfo(variable as NftInfo?)
            }
        } else {
            setName(variable as String?)
        }
        return true
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    override fun onFieldChange(
        localFieldId: Int,
        localFieldObj: Any?,
        localFieldInflateId: Int
    ): Boolean {
        return false
    }

    override fun setNftInfo(newValue: NftInfo?) {
        this.nftInfo = newValue
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 2L)
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Marks bit 4, which executeBindings never tests; the view model is read only in handleClick.
     */
    override fun setViewModel(newValue: SendAddressViewModel2?) {
        this.viewModel = newValue
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 4L)
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    /**
     * Runs on a card click; with no view model set, the click does nothing.
     */
    override fun handleClick(sourceId: Int) {
        val viewModelVal: SendAddressViewModel2? = viewModel
        if (viewModelVal != null) {
            viewModelVal.setLoading(true)
        }
    }

    companion object {

        /**
         * Maps layout view ids to slots 16 to 38 of the bindings array; the lower slots used in
         * the constructor are not listed here.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.ivbgNFTOut, 16)
            put(R.id.bottomLayout, 17)
            put(R.id.appBar, 18)
            put(R.id.collapsingToolbar, 19)
            put(R.id.toolbar, 20)
            put(R.id.flNFT, 21)
            put(R.id.flGltf, 22)
            put(R.id.svGltf, 23)
            put(R.id.mcvNFT, 24)
            put(R.id.ivNFT, 25)
            put(R.id.iv_3d, 26)
            put(R.id.progress, 27)
            put(R.id.back, 28)
            put(R.id.btQuery, 29)
            put(R.id.tvNftName, 30)
            put(R.id.tvDescription, 31)
            put(R.id.expand_text_view, 32)
            put(R.id.expand_collapse, 33)
            put(R.id.tvNoDescription, 34)
            put(R.id.tvAmount, 35)
            put(R.id.rlTag, 36)
            put(R.id.tvNoAttributes, 37)
            put(R.id.tvWebSiteTitle, 38)
        }
    }
}
