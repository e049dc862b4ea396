/*
 * Connects an NftInfo and a SendAddressViewModel2 to the views of the NFT send layout. Views are
 * found once by mapBindings and cast into the base binding or into local fields. Setters store
 * their value, raise a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only what changed: the NFT image, name, balance and semi-fungible
 * views for bit 1, the gas row for bit 2, and the click listener and loading image for bit 4.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.github.lzyzsd.circleprogresskt.DonutProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * Data binding for the NFT send screen. Each os[n] index is a slot filled by mapBindings: 9..46
 * come from sViewsWithIds and the others are tagged views. Changing the layout requires keeping
 * these indexes in step.
 */
class NftDetailSendBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : NftDetailSendBinding(
    component, view, os[14] as AppBarLayout?, os[24] as AppCompatImageView?,
    os[12] as TextView?, os[37] as ConstraintLayout?, os[27] as RecyclerView?,
    os[31] as AppCompatEditText?, os[34] as AppCompatEditText?, os[17] as RelativeLayout?,
    os[22] as AppCompatImageView?, os[29] as AppCompatImageView?, os[21] as ImageView?,
    os[30] as AppCompatImageView?, os[1] as ImageView?, os[7] as LinearLayout?,
    os[26] as LinearLayout?, os[13] as LottieAnimationView?, os[43] as TextView?,
    os[28] as MaterialCardView?, os[6] as MaterialCardView?, os[20] as MaterialCardView?,
    os[11] as MaterialCardView?, os[23] as DonutProgress?, os[19] as SurfaceView?,
    os[45] as TextView?, os[33] as TextView?, os[40] as TextView?,
    os[38] as TextView?, os[42] as TextView?, os[5] as TextView?,
    os[41] as TextView?, os[3] as TextView?, os[39] as TextView?,
    os[32] as TextView?, os[36] as TextView?
), NftDetailCallbacks {
    /**
     * Attached to sendCard only when a full rebind (bit 4) runs in executeBindings.
     */
    val clickListener: BindingClickListener = BindingClickListener(this, 1)

    /**
     * Pending changes as bits: 1 means nftInfo changed, 2 means viewModel changed, 4 means full
     * rebind. Starting at -1 marks everything pending until invalidateAll in init replaces it with
     * 4.
     */
    var mDirtyFlags: Long = -1

    /**
     * Tagged views from slots 2 and 4 that the base binding does not hold but executeBindings
     * updates.
     */
    val sendCard: MaterialCardView
    val nftLayout: RelativeLayout

    /** The name of the NFT being sent, under its picture. */
    val tvNftName: TextView = os[46] as TextView

    init {
        // views that are not handed to the base binding are only type-checked
        os[10] as LinearLayout?
        os[15] as CollapsingToolbarLayout?
        os[18] as FrameLayout?
        os[44] as ImageView?
        os[9] as ImageView?
        os[25] as LinearLayout?
        os[16] as Toolbar?
        os[35] as TextView?
        ivNft.setTag(null)
        llGas.setTag(null)
        (os[0] as RelativeLayout?)!!.setTag(null)
        os[8] as ImageView?
        sendCard = os[2] as MaterialCardView
        sendCard.setTag(null)
        nftLayout = os[4] as RelativeLayout
        nftLayout.setTag(null)
        tvMaxHint.setTag(null)
        tvMaxBalance.setTag(null)
        tvPlaceholder.setTag(null)
        // invalidateAll comes last, so the first full bind runs after every view field has been
        // assigned.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * True while any bit is set, including the -1 start value before init finishes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 4 instead of OR-ing it in. Every mask in executeBindings (5, 4 and 6) contains bit
     * 4, so this single bit drives all blocks and earlier bits are not needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only clears the view model's loading state. sourceId is ignored, and nothing happens
     * when no view model is set.
     */
    override fun handleClick(sourceId: Int) {
        viewModel?.setLoading(false)
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, _object: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * The ids 14 and 27 match the property ids notified by the setters. Returning false tells the
     * caller the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            14 -> {
                setNftInfo(value as NftInfo?)
            }

            27 -> {
                setViewModel(value as SendAddressViewModel2?)
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The value is stored before the bit is raised under the lock, so the executeBindings pass
     * that follows requestRebind reads the new nftInfo.
     */
    override fun setNftInfo(nftInfo: NftInfo?) {
        this.nftInfo = nftInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Same sequence as setNftInfo with bit 2. A null viewModel later hides the gas row.
     */
    override fun setViewModel(viewModel: SendAddressViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Reads and clears the pending bits in one locked step. A setter called during binding
        // raises new bits and requests another pass, so its change is not lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val nftInfo: NftInfo? = this.nftInfo
        val viewModel: SendAddressViewModel2? = this.viewModel
        // Holds bits 1 and 4 of the pending flags. It is nonzero when nftInfo changed or on a full
        // rebind, and it is not the semi-fungible value itself.
        val isSemiFungible = 5L and dirtyFlags
        val vmNftInfoImage: String?
        val vmNftInfoName: String? = nftInfo?.nftName
        val boxStringVmNftInfoTokenBalance: String?
        val semiFungibleVisibility: Int
        if (isSemiFungible != 0L) {
            val vmNftInfoSemiFungible: Boolean?
            val vmNftInfoTokenBalance: Int?
            if (nftInfo != null) {
                vmNftInfoSemiFungible = nftInfo.isSemiFungible()
                vmNftInfoTokenBalance = nftInfo.tokenBalance
                vmNftInfoImage = nftInfo.image
            } else {
                vmNftInfoSemiFungible = null
                vmNftInfoTokenBalance = null
                vmNftInfoImage = null
            }
            // safeUnbox turns a null flag into false, so a null nftInfo is treated like a
            // non-semi-fungible NFT.
            val vmNftInfoIsSemiFungible = safeUnbox(vmNftInfoSemiFungible)
            // E.g. a tokenBalance of 3 gives the pn_max string followed by ":3".
            boxStringVmNftInfoTokenBalance = tvMaxBalance.getResources()
                .getString(R.string.pn_max) + ":" + vmNftInfoTokenBalance
            if (isSemiFungible != 0L) {
                dirtyFlags = dirtyFlags or (if (vmNftInfoIsSemiFungible) 64L else 32L)
            }
            // 0 and 8 are View.VISIBLE and View.GONE: semi-fungible true shows nftLayout and
            // tvMaxHint, and false hides them.
            semiFungibleVisibility = if (vmNftInfoIsSemiFungible) 0 else 8
        } else {
            semiFungibleVisibility = 0
            boxStringVmNftInfoTokenBalance = null
            vmNftInfoImage = null
        }
        // Bits 2 and 4: the view model changed or a full rebind.
        val evmWithoutAA1 = 6L and dirtyFlags
        val gasVisibility: Int
        if (evmWithoutAA1 != 0L) {
            // A missing view model counts as evmWithoutAA false, which gives visibility 8 (GONE).
            // So llGas shows only when evmWithoutAA is true.
            val evmWithoutAA = viewModel?.evmWithoutAA ?: false
            if (evmWithoutAA1 != 0L) {
                dirtyFlags = dirtyFlags or (if (evmWithoutAA) 16L else 8L)
            }
            gasVisibility = if (!evmWithoutAA) 8 else 0
        } else {
            gasVisibility = 0
        }
        // Runs on bit 1 or 4 and uses the values computed above under the same mask.
        if (5L and dirtyFlags != 0L) {
            ImageLoadUtils.loadUriImage(
                ivNft,
                vmNftInfoImage,
                AppCompatResources.getDrawable(ivNft.context, R.drawable.pn_nft_loading_nft),
                null
            )
            TextViewBindingAdapter.setText(tvNftName, vmNftInfoName)
            nftLayout.setVisibility(semiFungibleVisibility)
            tvMaxHint.setVisibility(semiFungibleVisibility)
            TextViewBindingAdapter.setText(tvMaxBalance, boxStringVmNftInfoTokenBalance)
            // the placeholder only shows for a non-scam NFT without an image
            if (nftInfo != null && nftInfo.isScamNFT()) {
                tvPlaceholder.setVisibility(8)
            } else if (!TextUtils.isEmpty(nftInfo?.image)) {
                tvPlaceholder.setVisibility(8)
            } else {
                tvPlaceholder.setVisibility(0)
            }
        }
        // Runs only on a full rebind, because these calls depend on no variable.
        if (4L and dirtyFlags != 0L) {
            ImageLoadUtils.loadTokenImage(
                ivNft,
                null,
                null,
                null,
                AppCompatResources.getDrawable(ivNft.context, R.drawable.pn_nft_loading_nft),
                null,
                null
            )
            sendCard.setOnClickListener(clickListener)
        }
        // Bit 2 or 4: gasVisibility was computed above under the same mask.
        if (6L and dirtyFlags != 0L) {
            llGas.setVisibility(gasVisibility)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The values are os slot indexes, not view ids. Every index must be below the 47 slots
            // requested in the constructor.
            sViewsWithIds.put(R.id.ivbgNFTOut, 9)
            sViewsWithIds.put(R.id.bottomLayout, 10)
            sViewsWithIds.put(R.id.mcvSend, 11)
            sViewsWithIds.put(R.id.btSend, 12)
            sViewsWithIds.put(R.id.lottieLoading, 13)
            sViewsWithIds.put(R.id.appBar, 14)
            sViewsWithIds.put(R.id.collapsingToolbar, 15)
            sViewsWithIds.put(R.id.toolbar, 16)
            sViewsWithIds.put(R.id.flNFT, 17)
            sViewsWithIds.put(R.id.flGltf, 18)
            sViewsWithIds.put(R.id.svGltf, 19)
            sViewsWithIds.put(R.id.mcvNFT, 20)
            sViewsWithIds.put(R.id.ivNFT, 21)
            sViewsWithIds.put(R.id.iv_3d, 22)
            sViewsWithIds.put(R.id.progress, 23)
            sViewsWithIds.put(R.id.back, 24)
            sViewsWithIds.put(R.id.ll_send_nft, 25)
            sViewsWithIds.put(R.id.llTo, 26)
            sViewsWithIds.put(R.id.didRecyclerView, 27)
            sViewsWithIds.put(R.id.mcvAddress, 28)
            sViewsWithIds.put(R.id.iv_address_book, 29)
            sViewsWithIds.put(R.id.iv_scan, 30)
            sViewsWithIds.put(R.id.etAddress, 31)
            sViewsWithIds.put(R.id.tv_recent, 32)
            sViewsWithIds.put(R.id.tv_click_to_add, 33)
            sViewsWithIds.put(R.id.etAmount, 34)
            sViewsWithIds.put(R.id.tv_txt_free, 35)
            sViewsWithIds.put(R.id.tvRefreshIn, 36)
            sViewsWithIds.put(R.id.cl_gas_fee, 37)
            sViewsWithIds.put(R.id.tvEthFeeNormal, 38)
            sViewsWithIds.put(R.id.tvNormalFee, 39)
            sViewsWithIds.put(R.id.tvEthFeeMax, 40)
            sViewsWithIds.put(R.id.tvMaxFee, 41)
            sViewsWithIds.put(R.id.tvGasMode, 42)
            sViewsWithIds.put(R.id.maxTime, 43)
            sViewsWithIds.put(R.id.iv_forward, 44)
            sViewsWithIds.put(R.id.tvAtLeast, 45)
            sViewsWithIds.put(R.id.tvNftName, 46)
        }
    }

    /**
     * Public entry point: mapBindings walks the view tree once and fills 47 slots by tag and
     * through the id map. The private constructor then casts those slots.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        mapBindings(component, view, 47, null, sViewsWithIds)
    )
}
