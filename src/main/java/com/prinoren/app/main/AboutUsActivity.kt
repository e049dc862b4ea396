/*
 * Shows the about-us screen. The binding supplies the root and top views to the base activity.
 * initView sets the header, then fills two text views. Each text view is built from three string
 * resources, and the middle part is colored with df_FF6A1B.
 */
package com.prinoren.app.main

import android.view.View
import android.widget.LinearLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAboutUsBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor

class AboutUsActivity : BaseBindActivity() {
    /**
     * Inflated lazily on first access, so getRoot, getTop and initView all work on this one
     * binding instance.
     */
    private val bind by lazy { ActivityAboutUsBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initHeadView()
        bind.tvService.text = SimplifySpanBuild()
            .append(getString(R.string.about_us_text_six_one))
            .append(SpecialTextUnit(getString(R.string.about_us_text_six_two)).setTextColor(getColor(R.color.df_FF6A1B)) as BaseSpecialUnit)
            .append(getString(R.string.about_us_text_six_three))
            .build()

        bind.tvLicense.text = SimplifySpanBuild()
            .append(getString(R.string.about_us_text_seven_one))
            .append(SpecialTextUnit(getString(R.string.about_us_text_seven_two)).setTextColor(getColor(R.color.df_FF6A1B)) as BaseSpecialUnit)
            .append(getString(R.string.about_us_text_seven_three))
            .build()
    }

    private fun initHeadView() {
        // The title comes from about_us, and the title color and back icon come from the shared
        // defaults.
        bind.headView.init(getString(R.string.about_us), defaultTitleColor, defaultBackIcon)
    }

}
