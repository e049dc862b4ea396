/*
 * A tab item whose underline and arrow appear, and whose name takes the selected colour, only
 * while selected. Its initial name, state and both colours come from the KLineTabView XML
 * attributes. The colours default to df_FF6A1B and df_808080.
 */
package com.prinoren.app.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.prinoren.app.R
import com.prinoren.app.databinding.KLineTabBinding

class KTabView constructor(context: Context, attr: AttributeSet) : RelativeLayout(context, attr) {

    private val bind = KLineTabBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectColor = 0
    private var unSelectColor = 0

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.KLineTabView)
        // A missing name attribute gives an empty label.
        val name = array.getString(R.styleable.KLineTabView_kline_tab_name) ?: ""
        val isSelect = array.getBoolean(R.styleable.KLineTabView_kline_tab_select, false)
        // Both colours are read before setSelectState, which uses them, and the typed array is
        // recycled only afterwards.
        selectColor =
            array.getColor(
                R.styleable.KLineTabView_kline_tab_select_color,
                context.getColor(
                    R.color.df_FF6A1B
                )
            )
        unSelectColor =
            array.getColor(
                R.styleable.KLineTabView_kline_tab_un_select_color,
                context.getColor(R.color.df_808080)
            )
        setSelectState(isSelect, name)
        array.recycle()
    }

    fun setSelectState(isSelect: Boolean, name: String) {
        val context = context
        // Applies the same visual rules as selectState, which differs only in leaving the name
        // text untouched.
        bind.tvTabLine.visibility = if (isSelect) View.VISIBLE else View.GONE
        bind.tvName.setTextColor(if (isSelect) selectColor else unSelectColor)
        bind.tvName.text = name
        bind.ivArrow.visibility = if (isSelect) View.VISIBLE else View.GONE
    }

    /**
     * 选中未选中的状态
     */
    fun selectState(isSelect: Boolean) {
        bind.tvTabLine.isVisible = isSelect
        bind.ivArrow.isVisible = isSelect
        bind.tvName.setTextColor(if (isSelect) selectColor else unSelectColor)
    }

    //得到text
    fun getText(): CharSequence {
        return bind.tvName.text
    }

    //设置text
    fun setText(str: String) {
        bind.tvName.text = str
    }
}
