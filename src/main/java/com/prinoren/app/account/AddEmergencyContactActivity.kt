/*
 * Lets the user add or edit an emergency contact and returns the saved contact to the caller as
 * the activity result. The ACTION_MODE extra picks the mode. In change mode the contact arrives as
 * JSON under "emergency_contact" and prefills the name, email, times and id. Save validates both
 * fields and shows a confirmation popup. Only the popup's continue action calls
 * EmergencyTimePresenter.updateEmergencyContact, which reads its inputs from this view's string
 * getters. On success the response data goes back as JSON under the same key with RESULT_OK.
 */
package com.prinoren.app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.account.custom.EmergencyContactPopup
import com.prinoren.app.account.entity.EmergencyContact
import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.account.presenter.EmergencyTimePresenter
import com.prinoren.app.account.view.IEmergencyTimeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAddEmergencyContactBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.isEmail
import com.prinoren.app.ext.showCommonPopup
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject

/**
 * 添加紧急联系人
 */
class AddEmergencyContactActivity : BaseBindActivity(), IEmergencyTimeView {
    internal val bind by lazy { ActivityAddEmergencyContactBinding.inflate(layoutInflater) }
    internal val contactPresenter by lazy { EmergencyTimePresenter(this) }
    /**
     * The mode is read lazily from the intent and defaults to ACTION_ADD when the extra is absent.
     */
    private val actionMode by lazy { intent.getIntExtra(ACTION_MODE, ACTION_ADD) }
    internal var contactName = ""
    internal var contactEmail = ""
    /**
     * This screen never edits either time. Add mode sends the defaults 12 and 1, and change mode
     * sends back the values stored on the contact.
     */
    private var sTime = DEFAULT_SLEEP_TIME
    private var wTime = DEFAULT_WINDOW_TIME
    /**
     * Stays empty in add mode, so the presenter then receives an empty id.
     */
    private var contactId = ""

    companion object {
        const val ACTION_ADD = 0
        const val ACTION_CHANGE = 1
        const val ACTION_MODE = "action_mode"
        const val DEFAULT_SLEEP_TIME = 12
        const val DEFAULT_WINDOW_TIME = 1
    }

    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        if (actionMode == ACTION_CHANGE) {
            val contactJson = intent.getStringExtra("emergency_contact")
            if (contactJson == null) {
                // Change mode without the contact JSON cannot prefill anything, so the screen
                // closes.
                finish()
            } else {
                val contact = contactJson.toObject(EmergencyContact::class.java)
                sTime = contact.sleepTime
                wTime = contact.chatTime
                contactName = contact.name
                contactEmail = contact.email
                bind.etName.setText(contactName)
                bind.etEmail.setText(contactEmail)
                contactId = contact.id
            }
        }
        bind.headView.init("", 0, getDefaultBackIcon())
    }

    override fun initListener() {
        // ignore clicks within 2 seconds of the previous one
        var lastSaveClick = 0L
        bind.tvSave.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSaveClick < 2000L) return@setOnClickListener
            lastSaveClick = currentTimeMillis
            // Both fields are re-read from the inputs on every save, so the getters return the
            // current text even after prefilling.
            contactName = bind.etName.text.toString()
            contactEmail = bind.etEmail.text.toString()
            if (contactName.isBlank()) {
                showMessagePopup(getString(R.string.emergency_contact_name_error))
                return@setOnClickListener
            }
            // The name is checked first, so only one error popup shows at a time.
            if (!contactEmail.isEmail()) {
                showMessagePopup(getString(R.string.emergency_contact_email_error))
                return@setOnClickListener
            }
            EmergencyContactPopup(this@AddEmergencyContactActivity).apply {
                name = contactName
                email = contactEmail
                onContinueClick = {
                    contactPresenter.updateEmergencyContact()
                }
            }.let {
                showCommonPopup(it)
            }
        }
    }

    /**
     * The mode is sent as "0" for add and "1" for change.
     */
    override fun getAction(): String = actionMode.toString()

    override fun getEmergencyId(): String = contactId

    override fun getName(): String = contactName

    override fun getEmail(): String = contactEmail

    override fun getSleepTime(): String = sTime.toString()

    override fun getChatTime(): String = wTime.toString()

    override fun updateEmergencyContactSuccess(response: EmergencyContactResponse) {
        Intent().run {
            // The result uses the same key as the input extra, so the caller can read it back the
            // same way it sent it.
            putExtra("emergency_contact", response.data.toJson())
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun updateEmergencyContactFailure(msg: String?) {
        showMessagePopup(msg)
    }
}
