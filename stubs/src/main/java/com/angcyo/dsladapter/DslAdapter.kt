// Stand-in for DslAdapter (com.angcyo:DslAdapter), which the registry does not serve. Written from the
// app's calls: a RecyclerView adapter built from a list of items, each with its own layout and bind
// function; a group head hides the items after it while it is folded.
package com.angcyo.dsladapter

import android.content.res.Resources
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

val Any.dp: Float
    get() = Resources.getSystem().displayMetrics.density

val Any.dpi: Int
    get() = Resources.getSystem().displayMetrics.density.toInt()

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {

    /** Every item, folded ones included. */
    val adapterItems = mutableListOf<DslAdapterItem>()

    private var visibleItems = listOf<DslAdapterItem>()

    fun addLastItem(item: DslAdapterItem) {
        item.itemDslAdapter = this
        adapterItems.add(item)
    }

    /** Recomputes which items show: those after a folded group head stay hidden until the next head. */
    fun updateItemDepend() {
        val shown = mutableListOf<DslAdapterItem>()
        var folded = false
        adapterItems.forEach {
            if (it.itemIsGroupHead) {
                folded = !it.itemGroupExtend
                shown.add(it)
            } else if (!folded) {
                shown.add(it)
            }
        }
        visibleItems = shown
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun getItemViewType(position: Int): Int = visibleItems[position].itemLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder {
        return DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        val item = visibleItems[position]
        item.itemBindOverride(holder, position, item, emptyList())
    }
}

/** Replaces the adapter's items with those that [action] adds. */
fun DslAdapter.render(action: DslAdapter.() -> Unit) {
    adapterItems.clear()
    action()
    updateItemDepend()
}

fun DslAdapter.dslItem(layoutId: Int, config: DslAdapterItem.() -> Unit = {}): DslAdapterItem {
    val item = DslAdapterItem()
    item.itemLayoutId = layoutId
    item.config()
    addLastItem(item)
    return item
}

open class DslAdapterItem {
    var itemLayoutId: Int = -1
    var itemDslAdapter: DslAdapter? = null
    var itemIsGroupHead = false
    /** Sticky-header flag; this stand-in keeps every item in the list flow. */
    var itemIsHover = false

    /** Whether the items of this group head show; changing it refreshes the list. */
    var itemGroupExtend = true
        set(value) {
            val changed = field != value
            field = value
            if (changed && itemIsGroupHead) itemDslAdapter?.updateItemDepend()
        }

    var itemBindOverride: (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit =
        { _, _, _, _ -> }
}

class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View?>()

    fun <V : View> v(id: Int): V? {
        @Suppress("UNCHECKED_CAST")
        return (views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }) as V?
    }

    fun tv(id: Int): TextView? = v(id)

    fun img(id: Int): ImageView? = v(id)
}
