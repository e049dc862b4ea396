/*
 * Bottom popup that explains emergency contacts and shows the contact's name and email before the
 * user continues. The caller sets name and email before the popup is shown, because onCreate
 * copies them into the views once and later changes are not displayed. Continue runs
 * onContinueClick and then dismisses, while back only dismisses.
 */
package com.prinoren.app.account.custom

import android.content.Context
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupEmergencyContactBinding
import com.prinoren.app.ext.getDefaultTitleColor

class EmergencyContactPopup(context: Context) : BottomPopupView(context) {

    var onContinueClick: (() -> Unit)? = null
    private val bind by lazy { PopupEmergencyContactBinding.bind(popupImplView) }
    var name = ""
    var email = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_emergency_contact
    }

    override fun onCreate() {
        val context = context
        bind.tvTitle.text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(context.getString(R.string.emergency_contact_message_title))
                    .setTextSize(18F).useTextBold()
            )
            .append("\n\n")
            .append(context.getString(R.string.emergency_contact_message_content))
            .build()
        bind.tvName.text = name
        // The email label is followed by a colon and a line break, then the address in 14sp text
        // using the title colour.
        bind.tvEmail.text = SimplifySpanBuild(context.getString(R.string.emergency_contact_message_email))
            .append(":\n")
            .append(
                SpecialTextUnit(email).setTextSize(14F).setTextColor(getDefaultTitleColor())
            ).build()
        bind.tvBack.setOnClickListener {
            dismiss()
        }
        bind.tvContinue.setOnClickListener {
            onContinueClick?.invoke()
            dismiss()
        }
    }
}
