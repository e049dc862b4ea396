/*
 * Data binding for an empty-state view made of a root RelativeLayout, an image and a title text.
 * Bit 0x1 of mDirtyFlags marks a title change and bit 0x2 marks a full invalidation.
 * executeBindings takes a snapshot of the flags and clears them under a lock. It loads the empty
 * drawable only on full invalidation and sets the title text for either bit. setTitle and
 * setVariable with id 15 are the ways the title comes in.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import coil.Coil
import coil.request.ImageRequest

class EmptyStateBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    a: Array<Any?>
) : EmptyStateBaseBinding(
    bindingComponent, root,
    a[0] as RelativeLayout,
    a[2] as TextView
) {
    /**
     * Starts with all bits set; the invalidateAll in init then replaces this with 0x2.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Slot 1 of the mapped views. Slot 0 is the root layout and slot 2 is the title text.
     */
    private val imageView: AppCompatImageView = a[1] as AppCompatImageView

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            sViewsWithIds
        )
    )

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_no_record_title, 3)
        }
    }

    init {
        // The view tags are cleared after the views have been mapped.
        imageView.setTag(null)
        rootLayout.setTag(null)
        titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            // Bit 0x1 records that the title changed.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking a copy and clearing the flags inside the lock means a setTitle that arrives
            // during binding sets its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = this.title

        // The image is loaded only after a full invalidation, so title changes alone do not reload
        // it.
        if (dirtyFlags and 0x2L != 0L) {
            val emptyDrawable = AppCompatResources.getDrawable(imageView.context, R.drawable.pn_gf_empty)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(emptyDrawable).target(imageView)
                    .build()
            )

        }
        // The mask 0x3 matches either bit. For example, flags 0x2 after invalidateAll set the text
        // along with the image, while flags 0x1 after setTitle set only the text.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1. The text is still set, because the 0x3 check also covers
            // 0x2.
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 15 is the binding id of the title variable
        if (15 == variableId) {
            setTitle(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * There are no observable fields, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
