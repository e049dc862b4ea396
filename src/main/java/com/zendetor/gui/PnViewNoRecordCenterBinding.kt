/*
 * Binds the empty-list placeholder layout, showing a fixed empty-state image and a settable title.
 * mDirtyFlags records what must be redrawn: bit 0x1 for the title and bit 0x2 for a full
 * invalidate. setVariable and invalidateAll set these bits and request a rebind, and
 * executeBindings takes and clears them under the same lock before it touches the views.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import coil.Coil
import coil.request.ImageRequest

class PnViewNoRecordCenterBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : NoRecordViewBindingBase(
                bindingComponent,
                root,
                bindings[0] as RelativeLayout,
                bindings[2] as TextView,
                bindings[3] as TextView
        ) {

    /**
     * mapBindings collects four views into the array that the primary constructor casts by index;
     * sViewsWithIds puts the tv_no_record_title view at index 3.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    4,
                    sIncludes,
                    sViewsWithIds
            )
    )

    var mDirtyFlags: Long = -1

    val imageView: ImageView = bindings[1] as ImageView

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 15 is accepted. It stores the title and sets bit 0x1, so the next pass
        // updates the text and leaves the image alone.
        if (15 == variableId) {
            title = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(15)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var title: String? = null
        var dirtyFlags = -1L
        // Flags are copied and cleared in one locked step, so a change that arrives during a pass
        // sets a fresh bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x3L != 0L) {
            title = this.title
        }
        // Only a full invalidate reloads the image. For example, flags 1 after setting a title
        // skip this step, while flags 2 from invalidateAll load pn_gf_empty through Coil.
        if (dirtyFlags and 0x2L != 0L) {
            AppCompatResources.getDrawable(imageView.getContext(), R.drawable.pn_gf_empty)?.let {
                Coil.imageLoader(imageView.getContext()).enqueue(
                        ImageRequest.Builder(imageView.getContext()).data(it).target(imageView).build()
                )
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title)
        }
    }

    /**
     * No observable fields are bound, so a field change never needs a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        val sViewsWithIds: SparseIntArray =
                SparseIntArray().apply {
                    this.put(R.id.tv_no_record_title, 3)
                }
    }

    /**
     * Clears the view tags and marks everything dirty, so the first executeBindings draws both the
     * image and the title.
     */
    init {
        this.imageView.setTag(null)
        this.subtitleView.setTag(null)
        this.titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
