/*
 * Data binding for one EVM transaction row. It maps the item layout's views and keeps pending
 * changes in a bit mask. From the bound TransInfoEvm it fills the icons, address, amount, title,
 * and either the time or a status text. setTransInfo and invalidateAll set dirty bits and request
 * a rebind. executeBindings then reads and clears those bits under a lock before updating the
 * views.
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
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * Each view is cast from its slot in the array that mapBindings fills. The argument order follows
 * the parent binding's constructor, not the slot numbers.
 */
class TransInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TransInfoItemBinding(
    bindingComponent, root,
    bindings[2] as ImageView,
    bindings[1] as AppCompatImageView,
    bindings[0] as MaterialCardView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[3] as TextView
) {
    /**
     * Bit 2 means the transaction changed and bit 8 means everything must be redrawn. The starting
     * -1 is replaced by 8 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Nine slots are mapped, and sViewsWithIds places rlIcon, found by its id, in slot 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 24 sets the transaction. Ids 18 and 25 are accepted but only cast, so a value of another
     * type throws. Any other id returns false.
     */
    override fun setVariable(variable: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (18 == variable) {
            variableValue as Int?
        } else if (24 == variable) {
            setTransInfo(variableValue as TransInfoEvm?)
        } else if (25 == variable) {
            variableValue as Int?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTransInfo(transInfo: TransInfoEvm?) {
        this.mTransInfo = transInfo
        // The bit is set under the same lock executeBindings uses, so a change made during a pass
        // is kept for the next one.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because every update below checks 0xa, which includes
            // bit 8.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjBinder: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val transInfo: TransInfoEvm? = this.mTransInfo
        var status: Int? = null
        var timeText: String? = null
        var statusValue = 0
        var isStatusZero = false
        // 0xa is 2 or 8, so a new transaction or a full invalidation enters here. Status 0 adds
        // bit 0x200 and any other status adds 0x100.
        if ((dirtyFlags and 0xaL) != 0L) {
            // With no transaction, the time is formatted from 0 and the status unboxes to 0.
            var timestamp = 0L
            if (transInfo != null) {
                timestamp = transInfo.timestamp
                status = transInfo.status
            }
            timeText = DateUtils.formatTimestamp(timestamp)
            statusValue = ViewDataBinding.safeUnbox(status)
            isStatusZero = statusValue == 0
            dirtyFlags = if (isStatusZero) {
                dirtyFlags or 0x200L
            } else {
                dirtyFlags or 0x100L
            }
        }
        // Bit 0x100 is only added for a non-zero status, so this is true just when the status is
        // 1.
        val isStatusOne = (dirtyFlags and 0x100L) != 0L && statusValue == 1
        var timeVisibility = View.VISIBLE
        var statusVisibility = View.VISIBLE
        if ((dirtyFlags and 0xaL) != 0L) {
            // status 0 or 1 shows the status text in place of the time
            val showStatus = isStatusZero || isStatusOne
            // Example: status 2 gives showStatus false, so the time stays visible and the status
            // text is hidden.
            dirtyFlags = dirtyFlags or if (showStatus) 0xa0L else 0x50L
            timeVisibility = if (showStatus) View.INVISIBLE else View.VISIBLE
            statusVisibility = if (showStatus) View.VISIBLE else View.INVISIBLE
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // All views refresh under the same condition that computed the values above. The
            // TransInfoViews2 helpers draw the icons, address and amount, and the title comes from
            // the transaction using the view's context.
            TransInfoViews2.setActionIcon(ivAction, transInfo!!)
            TransInfoViews2.setTokenIcon(ivToken, transInfo)
            TextViewBindingAdapter.setText(tvTime, timeText)
            tvTime.visibility = timeVisibility
            tvStatus.visibility = statusVisibility
            TransInfoViews2.setAddressText(tvAddress, transInfo)
            TransInfoViews2.setAmountText(tvToken, transInfo)
            tvTitle.text = transInfo.getTransactionTitle(tvTitle.context)
        }
    }

    companion object {
        @JvmStatic
        private val sViewsWithIds: SparseIntArray =
            SparseIntArray()
                .apply {
                    this.put(R.id.rlIcon, 8)
                }
    }

    init {
        // rlIcon is looked up but not kept
        bindings[8] as RelativeLayout

        // Mapping tags are cleared, then the root gets the binding tag so the binding can be found
        // from its root view.
        this.ivAction.tag = null
        this.ivToken.tag = null
        this.cardView.tag = null
        this.tvTime.tag = null
        this.tvStatus.tag = null
        this.tvAddress.tag = null
        this.tvToken.tag = null
        this.tvTitle.tag = null

        setRootTag(root)

        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll()
    }
}
