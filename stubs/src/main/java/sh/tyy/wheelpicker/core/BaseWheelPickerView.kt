// Stand-in for WheelPicker (sh.tyy.wheelpicker), which the registry does not serve. Written from the app's
// calls: the adapter and view holder that a WheelPickerRecyclerView shows its values with.
package sh.tyy.wheelpicker.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseWheelPickerView {

    abstract class Adapter<Element, VH : ViewHolder<Element>> : RecyclerView.Adapter<VH>() {
        var values: List<Element> = emptyList()
            private set

        fun setValues(values: List<Element>) {
            this.values = values.toList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = values.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.onBindData(values[position])
        }
    }

    abstract class ViewHolder<Element>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindData(data: Element)
    }
}
