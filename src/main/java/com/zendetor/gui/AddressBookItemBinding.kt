/*
 * Binds an AddressInfo to an address book list item: a card, an identicon, a name and an
 * abbreviated address. dirtyFlags is a bitmask guarded by the object's lock. setAddressInfo ORs in
 * 2 and invalidateAll writes 8, and each then requests a rebind. executeBindings takes a snapshot
 * of the flags, clears them and refreshes the views when bit 2 or bit 8 is set.
 */
package com.zendetor.gui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.view.BlockiesIdenticon

class AddressBookItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AddressInfoItemBinding(
    bindingComponent,
    root,
    bindings[1] as BlockiesIdenticon?,
    bindings[2] as TextView?
) {
    private val cardView: MaterialCardView
    private val nameView: TextView
    /**
     * Starts with all bits set, so bindings count as pending until the first executeBindings. The
     * init block then replaces this with 8.
     */
    private var dirtyFlags: Long = -1L

    /**
     * mapViews collects 4 views: index 0 is the card, 1 the identicon, 2 the address text and 3
     * the name.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, AddressInfoItemBinding.mapViews(component, view, 4))

    init {
        this.blockies.tag = null
        this.cardView = bindings[0] as MaterialCardView
        this.cardView.tag = null
        this.nameView = bindings[3] as TextView
        this.nameView.tag = null
        this.textView.tag = null

        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending 2 bit, but 8 alone still matches the mask of 10
            // in executeBindings.
            this.dirtyFlags = 8L
        }

        this.requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, targetObject: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true for ids 18, 1 and 27. Only id 1 changes what gets bound, through
     * setAddressInfo.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            value as Int?
        } else if (1 == variableId) {
            this.setAddressInfo(value as AddressInfo?)
        } else if (27 == variableId) {
            value as AddressBookViewModel?
        } else {
            variableSet = false
        }

        return variableSet
    }

    override fun setAddressInfo(addressInfo: AddressInfo?) {
        this.addressInfo = addressInfo
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags or 2L)
        }

        this.notifyPropertyChanged(1)
        this.requestRebind()
    }

    override fun executeBindings() {
        var dataItemName: String? = null

        var dataItemAddress: String? = null
        val localDirtyFlags: Long
        synchronized(this) {
            // Reading and clearing under the same lock means a change that arrives during binding
            // sets fresh flags for a later pass.
            localDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        // 2L marks an addressInfo change, 8L a full invalidation
        val addressInfo: AddressInfo? = this.addressInfo
        // 10 is 2 or 8. For example, after setAddressInfo the flags are 2, and 2 and 10 equals 2,
        // which is non-zero.
        if ((localDirtyFlags and 10L) != 0L && addressInfo != null) {
            dataItemName = addressInfo.name
            dataItemAddress = addressInfo.address
        }

        if ((localDirtyFlags and 10L) != 0L) {
            // With a null addressInfo, the identicon and both texts receive null, and the card
            // binding below is skipped.
            blockies.setAddress(dataItemAddress)

            if (addressInfo != null) {
                AddressCardBinder.bindAddressCard(this.cardView, addressInfo)
            }
            TextViewBindingAdapter.setText(this.nameView, dataItemName)
            // Shortened through abbreviateAddress. A null address leaves the text null.
            this.textView.text = dataItemAddress?.let { AmountFormatUtils.abbreviateAddress(it) }
        }
    }
}
