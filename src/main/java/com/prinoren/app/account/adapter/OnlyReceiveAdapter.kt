/*
 * Lists coins with an icon, a name and an on/off switch, and reports user toggles through
 * onCheckChange with the row position and 1 or 0. The shadow overlays of all bound rows are shown
 * or hidden together through isShowShadow. reverseSwitch flips the switch of a row that is
 * currently visible.
 */
package com.prinoren.app.account.adapter

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.prinoren.app.R
import com.prinoren.app.account.entity.OnlyReceiveResponse
import com.prinoren.app.ext.generateBackground

class OnlyReceiveAdapter : BaseQuickAdapter<OnlyReceiveResponse.Index.Coin, BaseViewHolder>(
    R.layout.item_convert_coin
) {
    /**
     * Collects each shadow view as rows bind, and a view is added again on every rebind, so the
     * list can hold repeated entries for recycled views.
     */
    private val shadowList by lazy { mutableListOf<View>() }
    var isShowShadow: Boolean = false
        set(value) {
            field = value
            if (shadowList.isNotEmpty()) shadowList.forEach { it.visibility = if(value) View.VISIBLE else View.GONE }
        }
    /**
     * Must be assigned before the user toggles any switch, or the lateinit access throws.
     */
    lateinit var onCheckChange :(Int, Int)-> Unit

    override fun convert(holder: BaseViewHolder, item: OnlyReceiveResponse.Index.Coin) {
//仅接单列表的适配器
        holder.setText(R.id.tv_name, item.name)
        val shadow =holder.getView<View>(R.id.shadow)
        shadow.visibility = if(isShowShadow) View.VISIBLE else View.GONE
        shadowList.add(shadow)
        Glide.with(context)
            .load(item.image)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.iv_icon))
        val switchButton = holder.getView<SwitchButton>(R.id.switch_button)

        switchButton.isChecked =item.isOpen==1

        switchButton.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Only touches by the user get through; programmatic isChecked changes, such as
                // the one made in binding or in reverseSwitch, are ignored.
                if(!switchButton.isPressed){
                    return
                }
                onCheckChange.invoke(holder.layoutPosition,if(isChecked)1 else 0   )
            }

        })
        // Posted so that the switch has been laid out and its height is known; the corner radius
        // is half of the height minus 6.
        switchButton.post {
            shadow.background = generateBackground(((switchButton.height - 6)/2).toFloat(),context.getColor(R.color.df_80000000))
        }
    }

   fun reverseSwitch(position:Int){
       val view = getViewByPosition(position,R.id.switch_button)
       if(view !is SwitchButton){
           return
       }
       view.isChecked = !view.isChecked
   }
}
