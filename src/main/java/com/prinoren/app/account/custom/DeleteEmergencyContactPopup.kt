/*
 * Centered confirmation popup for deleting an emergency contact. It shows a larger bold title line
 * above the explanatory text. Delete runs the caller's onDeleteClick and then dismisses, while
 * cancel only dismisses.
 */
package com.prinoren.app.account.custom

import android.content.Context
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupDeleteEmergencyContactBinding
import com.prinoren.app.ext.getDefaultTitleColor

class DeleteEmergencyContactPopup(context: Context) : CenterPopupView(context) {

    /**
     * Optional; when it is left null, delete just closes the popup.
     */
    var onDeleteClick: (() -> Unit)? = null
    /**
     * Built lazily over popupImplView, so it exists only once the layout from getImplLayoutId has
     * been inflated and is first used in onCreate.
     */
    private val bind by lazy { PopupDeleteEmergencyContactBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_delete_emergency_contact
    }

    override fun onCreate() {
        bind.tvContent.text = SimplifySpanBuild()
            .append(
            SpecialTextUnit(context.getString(R.string.delete_emergency_contact_1))
                .setTextSize(18F)
                .setTextColor(getDefaultTitleColor())
                .useTextBold()
        )
            .append("\n")
            .append(context.getString(R.string.delete_emergency_contact_2))
            .build()
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        bind.tvDelete.setOnClickListener {
            onDeleteClick?.invoke()
            dismiss()
        }
    }
}
