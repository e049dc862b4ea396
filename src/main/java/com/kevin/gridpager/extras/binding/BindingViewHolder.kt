/*
 * Holds a cell's ViewDataBinding. setBinding must run before getBinding, which throws
 * NullPointerException if nothing was set and casts to the caller's type without checking it.
 */
package com.kevin.gridpager.extras.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var boundBinding: ViewDataBinding? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T {
        return this.boundBinding as T? ?: throw NullPointerException("null cannot be cast to non-null type T")
    }

    fun setBinding(binding: ViewDataBinding) {
        this.boundBinding = binding
    }
}
