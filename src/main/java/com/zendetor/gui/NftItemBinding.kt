/*
 * Data binding for one NFT item. Setters store viewModel, item or nftInfo, set a bit in a
 * lock-guarded flag word and request a rebind. executeBindings then applies the changed bits. The
 * item drives the 3D icon and the name. A full invalidate wires the item click.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ext.setSafeOnClickListener

class NftItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    BaseNftItemBinding(component, view, bindings[4] as ImageView, bindings[3] as MaterialCardView, bindings[0] as RelativeLayout),
    NftItemCallbacks {

    companion object {
        /**
         * Puts views mcvIcon and ivIcon in binding slots 3 and 4, matching the superclass casts.
         * Slots 0 to 2 hold rlItem, the 3D icon and the name.
         */
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.mcvIcon, 3)
            put(R.id.ivIcon, 4)
        }
    }

    constructor (component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap))

    /**
     * Bits: 1 viewModel, 2 item, 4 nftInfo, 8 full invalidate. The starting value of -1 (all bits
     * set) is replaced with 8 by invalidateAll in init.
     */
    private var dirtyFlags: Long = -1
    private val iv3d: AppCompatImageView = bindings[1] as AppCompatImageView
    private val nameView: TextView = bindings[2] as TextView
    private val clickHandler: ClickHandler

    init {
        this.iv3d.setTag(null as Any?)
        this.nameView.setTag(null as Any?)
        this.rlItem.setTag(null as Any?)
        setRootTag(view)
        // Created before invalidateAll, so the full rebind it schedules has a handler to attach.
        clickHandler = ClickHandler(this)
        invalidateAll()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: NFTViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /**
     * Dispatches the ids used in notifyPropertyChanged to their setters; unknown ids return false.
     */
    override fun setVariable(variableId: Int, data: Any?): Boolean {
        var variable = true
        if (27 == variableId) {
            setViewModel(data as NFTViewModel?)
        } else if (11 == variableId) {
            setItem(data as NftItemData?)
        } else if (28 == variableId) {
            setNftInfo(data as NftInfo?)
        } else {
            variable = false
        }
        return variable
    }

    override fun setItem(item: NftItemData?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setNftInfo(nftInfo: NftInfo?) {
        this.nftInfo = nftInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    override fun executeBindings() {
        var visibility = 0
        var dirtyFlags = 0L
        // Copied and cleared under the lock, so a setter running mid-bind marks a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        var namePn: String? = null
        // Mask 10 is item (2) or full (8). For example, setItem alone gives 2: a 3D item shows
        // iv3d (0), otherwise it is GONE (8), and a null item also clears the name. setNftInfo
        // alone gives 4, which updates no view.
        if (dirtyFlags and 10L != 0L) {
            val flag3d: Boolean
            if (item != null) {
                flag3d = item.nftInfo.is3d()
                namePn = item.nftName
            } else {
                flag3d = false
            }
            if (flag3d) {
                dirtyFlags = dirtyFlags or 32
            } else {
                dirtyFlags = dirtyFlags or 16
            }
            if (!flag3d) {
                visibility = 8
            }
        }
        if (dirtyFlags and 10L != 0L) {
            this@NftItemBinding.iv3d.visibility = visibility
            TextViewBindingAdapter.setText(this@NftItemBinding.nameView, namePn)
        }
        // Only a full invalidate sets bit 8, so the listener isn't reattached on item changes.
        if (dirtyFlags and 8L != 0L) {
            this@NftItemBinding.rlItem.setSafeOnClickListener(ClickActionAdapter(this@NftItemBinding.clickHandler))
        }
    }

    override fun pushNftToViewModel() {
        val nft_it = this.nftInfo
        if (this.viewModel != null) {
            // Without a viewModel nothing happens; with one, a null nftInfo throws.
            this.viewModel!!.nftClick.value = nft_it!!
        }
    }

}
