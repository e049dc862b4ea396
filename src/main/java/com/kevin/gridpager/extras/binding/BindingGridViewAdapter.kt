/*
 * Builds grid cells from a data-binding layout. onCreateViewHolder inflates getLayoutRes() into a
 * binding, stores it on a BindingViewHolder and lets configureViewHolder adjust the holder.
 * onBindViewHolder first runs the parent's click wiring, then setVariable puts the item into the
 * binding.
 */
package com.kevin.gridpager.extras.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.kevin.gridpager.extras.ClickableGridViewAdapter

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class BindingGridViewAdapter<T> : ClickableGridViewAdapter<T, BindingViewHolder>() {
    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun setVariable(binding: ViewDataBinding, item: T, position: Int)

    open fun configureViewHolder(holder: BindingViewHolder) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), this.getLayoutRes(),
            parent, false
        )
        val holder = BindingViewHolder(binding.root)
        holder.setBinding(binding)
        this.configureViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder, position: Int,
        pagePosition: Int, item: T
    ) {
        super.onBindViewHolder(holder, position, pagePosition, item)
        this.setVariable(holder.getBinding(), item, position)
        // Forces the new variables onto the views now rather than on the next frame.
        holder.getBinding<ViewDataBinding>().executePendingBindings()
    }
}
