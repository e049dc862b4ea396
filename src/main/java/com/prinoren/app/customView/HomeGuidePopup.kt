/*
 * A full-screen guide overlay that lines up its R.id.right view with an anchor view on screen and
 * shows a two-line hint with a dismiss button. viewLocation must be set before the popup content
 * is initialised, because initPopupContent reads its position.
 */
package com.prinoren.app.customView

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupHomeGuideBinding
import com.prinoren.app.ext.getDefaultTitleColor

class HomeGuidePopup(context: Context) : FullScreenPopupView(context) {
    private val bind by lazy { PopupHomeGuideBinding.bind(popupImplView) }
    lateinit var viewLocation:View

    override fun getImplLayoutId(): Int {
        return R.layout.popup_home_guide
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val coordinate = IntArray(2)
        // coordinate[1] is the anchor's y on screen. For example, 640 gives R.id.right a top
        // margin of 640 px from the parent top.
        viewLocation.getLocationOnScreen(coordinate)
        val set = ConstraintSet()
        set.clone(bind.root)
        // The bottom constraint is cleared so that only the new top constraint positions the view.
        set.clear(R.id.right, ConstraintSet.BOTTOM)
        set.connect(R.id.right, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, coordinate[1])
        set.applyTo(bind.root)
        bind.tvContent.text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(context.getString(R.string.activity_tab_c2c_one))
                .setTextSize(15F).setTextColor(getDefaultTitleColor()).setTextStyle(Typeface.BOLD)
            )
            .append("\n")
            .append(
                SpecialTextUnit(context.getString(R.string.activity_tab_c2c_two))
                    .setTextSize(11F).setTextColor(context.getColor(R.color.df_808080))
            )
            .build()
        bind.tvIknow.setOnClickListener {
            dismiss()
        }
    }
}
