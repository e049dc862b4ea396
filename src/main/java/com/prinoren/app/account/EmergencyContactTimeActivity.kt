/*
 * Lets the user edit two timing values of one emergency contact and save them. initView decodes
 * the contact from the JSON intent extra and fills the labels. Picking a value in a popup writes
 * it back into the held contact and refreshes its label. Save starts the presenter's update, and
 * the view getters expose the contact's fields as strings. On success the returned contact goes
 * back to the caller as a JSON result extra and the screen closes.
 */
package com.prinoren.app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.prinoren.app.R
import com.prinoren.app.account.custom.EmergencyContactTimePopup
import com.prinoren.app.account.custom.SleepTimePopup
import com.prinoren.app.account.entity.EmergencyContact
import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.account.presenter.EmergencyTimePresenter
import com.prinoren.app.account.view.IEmergencyTimeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityEmergencyContactTimeBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.showCommonPopup
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject

class EmergencyContactTimeActivity : BaseBindActivity(), IEmergencyTimeView {
    private val bind by lazy { ActivityEmergencyContactTimeBinding.inflate(layoutInflater) }
    private val contactPresenter by lazy { EmergencyTimePresenter(this) }
    /**
     * Decoded from the intent extra in initView and replaced by the response data on success; it
     * is null until then, and every getter below reaches it through requireContact.
     */
    private var contact: EmergencyContact? = null

    companion object {
        /**
         * The same key carries the contact JSON into this screen and back out in the result
         * intent.
         */
        const val EMERGENCY_CONTACT = "emergency_contact"

        /**
         * Choices for the sleep picker; all are multiples of 12, so the label's division by 12 is
         * exact, e.g. 36 shows as 3.
         */
        private val SLEEP_ARRAY = mutableListOf(12, 24, 36, 48, 60)
        private val WINDOW_ARRAY = mutableListOf(1,2,3)

        /**
         * Mode values passed as the popup's actionMode; they also pick which field a confirmed
         * value updates.
         */
        const val SLEEP_TIME = 0
        const val WINDOW_TIME = 1
    }

    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        val emergencyContact = intent.getStringExtra(EMERGENCY_CONTACT)
        // Without the extra there is nothing to edit, so the screen closes before contact is set.
        if (emergencyContact == null) {
            finish()
        } else {
            contact = emergencyContact.toObject(EmergencyContact::class.java)

            // The stored value is divided by 12 with integer division for the year label, e.g. 24
            // gives 2 and 30 also gives 2.
            bind.tvSleepTime.text = getString(R.string.emergency_contact_time_year, requireContact.sleepTime/12)
            bind.tvWindowTime.text = getString(R.string.emergency_contact_time_month, requireContact.chatTime)
            bind.headView.init("", 0, getDefaultBackIcon())
        }
    }

    override fun initListener() {
        // Each view ignores clicks that come within 2 seconds of its last handled one
        var sleepTimeLastClick = 0L
        // The timestamp starts at 0, so the first click always passes; each listener keeps its own
        // timestamp, captured in its closure.
        bind.tvSleepTime.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - sleepTimeLastClick < 2000L) return@setOnClickListener
            sleepTimeLastClick = currentTimeMillis
            showTimePopup(SLEEP_TIME)
        }
        var windowLastClick = 0L
        // Opens the sleep popup anchored under tvWindow, not a value picker.
        bind.tvWindow.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - windowLastClick < 2000L) return@setOnClickListener
            windowLastClick = currentTimeMillis
            showSleepPopup()
        }
        var windowTimeLastClick = 0L
        bind.tvWindowTime.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - windowTimeLastClick < 2000L) return@setOnClickListener
            windowTimeLastClick = currentTimeMillis
            showTimePopup(WINDOW_TIME)
        }
        var saveLastClick = 0L
        bind.tvSave.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - saveLastClick < 2000L) return@setOnClickListener
            saveLastClick = currentTimeMillis
            // Starts the update; the getters below expose the edited contact's fields as strings.
            contactPresenter.updateEmergencyContact()
        }
    }

    /**
     * Throws NullPointerException when contact is null, so callers depend on initView having
     * decoded the extra.
     */
    private val requireContact
        get() = contact!!

    private fun showSleepPopup() {
        val sleepPopup = SleepTimePopup(this)
        // Drops below tvWindow without a dimmed background, shifted right by half the view's width
        // plus getPxi(2).
        XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(bind.tvWindow)
            .popupPosition(PopupPosition.Bottom)
            .offsetX(bind.tvWindow.width/2 + getPxi(2))
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asCustom(sleepPopup)
            .show()
    }

    private fun showTimePopup(mode: Int) {
        // Does nothing if no contact was decoded.
        contact?.let {
            val emergencyContactTimePopup = EmergencyContactTimePopup(this)
            emergencyContactTimePopup.actionMode = mode
            // The mode picks both the preselected value and the choice list; any other mode leaves
            // the popup's own defaults.
            when (mode) {
                SLEEP_TIME -> {
                    emergencyContactTimePopup.defaultTime = it.sleepTime
                    emergencyContactTimePopup.dataList = SLEEP_ARRAY
                }
                WINDOW_TIME -> {
                    emergencyContactTimePopup.defaultTime = it.chatTime
                    emergencyContactTimePopup.dataList = WINDOW_ARRAY
                }
            }
            // Writes into the held contact at confirm time, so a later save sends the new value;
            // the sleep label uses the same division by 12 as initView, e.g. 48 shows 4.
            emergencyContactTimePopup.onConfirmClick = { count ->
                val time = count.toInt()
                when (mode) {
                    SLEEP_TIME -> {
                        contact?.sleepTime = time
                        bind.tvSleepTime.text = getString(R.string.emergency_contact_time_year, time/12)
                    }
                    WINDOW_TIME -> {
                        contact?.chatTime = time
                        bind.tvWindowTime.text = getString(R.string.emergency_contact_time_month, time)
                    }
                }
            }
            showCommonPopup(emergencyContactTimePopup)
        }
    }

    override fun getAction(): String = "1"
    override fun getEmergencyId(): String = requireContact.id
    override fun getName(): String = requireContact.name
    override fun getEmail(): String = requireContact.email
    /**
     * Both time fields are sent as their decimal string, e.g. 36 becomes "36".
     */
    override fun getSleepTime(): String = requireContact.sleepTime.toString()
    override fun getChatTime(): String = requireContact.chatTime.toString()

    override fun updateEmergencyContactSuccess(response: EmergencyContactResponse) {
        // response.data must be non-null here, because requireContact dereferences it on the next
        // lines.
        contact = response.data
        val intent = Intent()
        intent.putExtra(EMERGENCY_CONTACT, requireContact.toJson())
        // The caller receives the saved contact as JSON under EMERGENCY_CONTACT.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun updateEmergencyContactFailure(msg: String?) {
        // The screen stays open, so the user can change values and save again.
        showMessagePopup(msg)
    }
}
