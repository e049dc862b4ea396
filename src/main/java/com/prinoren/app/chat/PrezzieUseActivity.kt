/*
 * Shows the prezzie that was just used, then opens a success PrezzieUsePopup. All content comes
 * from the "prezzie_data" extra, which is JSON parsed into PrezzieUseResponse.Data; nothing else
 * is loaded.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.PrezzieUsePopup
import com.prinoren.app.chat.entity.PrezzieUseResponse
import com.prinoren.app.databinding.ActivityPrezzieUseBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.toObject

class PrezzieUseActivity: BaseBindActivity() {

    private val bind by lazy { ActivityPrezzieUseBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        val data = intent.getStringExtra("prezzie_data")
        // Without the extra, the header, picture and name are left unset and no popup is shown.
        if(data != null) {
            val response = data.toObject(PrezzieUseResponse.Data::class.java)
            bind.apply {
                headView.init("", 0, defaultBackIcon)

                loadPicture(ivPicture,response.image)

                // The name is bold 15sp, and there is no choice between language variants here.
                tvName.text = SimplifySpanBuild()
                    .append(SpecialTextUnit(response.name).setTextSize(15f).setTextColor(defaultTitleColor).useTextBold()).append("\n")
                    .append(response.typeName)
                    .build()
            }

            showSuccessPopup()
        }
    }

    /**
     * Only isSuccess is set; unlike the failure popup in PrezzieRecordActivity, no content is
     * given.
     */
    private fun showSuccessPopup() {
        val popup = PrezzieUsePopup(this)
        popup.isSuccess = true
        XPopup.Builder(this).hasShadowBg(true)
            .asCustom(popup).show()
    }

}
