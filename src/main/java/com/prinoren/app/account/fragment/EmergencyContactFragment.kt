/*
 * Shows the single emergency contact fetched through EmergencyContactPresenter and lets the user
 * edit its email, edit its times or delete it. initData asks the presenter for the contact, and
 * the IEmergencyContactView callbacks store it in the contact field or show an error popup. The
 * edit screens are opened through two launchers; the JSON each screen returns replaces contact.
 * The host can also push a JSON contact in through actionFromActivity. Every path ends in
 * showEmergencyContact, which redraws all four text views from contact.
 */
package com.prinoren.app.account.fragment

import android.content.Intent
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.account.AddEmergencyContactActivity
import com.prinoren.app.account.EmergencyContactTimeActivity
import com.prinoren.app.account.custom.DeleteEmergencyContactPopup
import com.prinoren.app.account.entity.EmergencyContact
import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.account.presenter.EmergencyContactPresenter
import com.prinoren.app.account.view.IEmergencyContactView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentEmergencyContactBinding
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showCommonPopup
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject

class EmergencyContactFragment : BaseBindFragment(), IEmergencyContactView {

    private var bind: FragmentEmergencyContactBinding? = null
    /**
     * Holds the only copy of the displayed contact. It stays null until a presenter result, a
     * launcher result or actionFromActivity supplies one.
     */
    private var contact: EmergencyContact? = null
    private val contactPresenter by lazy {
        EmergencyContactPresenter(this)
    }
    /**
     * Runs with the Intent returned by EmergencyContactTimeActivity. When that Intent has no
     * EMERGENCY_CONTACT extra, the current contact and display are left unchanged.
     */
    private val timeLauncher = getLauncher {
        val contactJson = it.getStringExtra(EMERGENCY_CONTACT)
        contactJson?.let {
            contact = it.toObject(EmergencyContact::class.java)
            showEmergencyContact()
        }
    }
    private val emailLauncher = getLauncher {
        // This local shadows the contact field, which is why the field is assigned through
        // this.contact.
        val contact = it.getStringExtra(EMERGENCY_CONTACT)
        contact?.let {
            this.contact = it.toObject(EmergencyContact::class.java)
            showEmergencyContact()
        }
    }

    override fun initBinding() {
        bind = FragmentEmergencyContactBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }


    override fun initListener() {
        bind?.let { viewBinding ->
            // Each button ignores clicks within 2 seconds of its previous click
            var emailLastClick = 0L
            viewBinding.ivEmailEdit.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - emailLastClick < 2000L) return@setOnClickListener
                emailLastClick = currentTimeMillis
                var intent:Intent? =null
                context?.let {
                    // There is no null check on contact here. With no contact loaded, the JSON is
                    // null, and the add screen still opens in action_mode 1.
                    val json = contact?.toJson()
                    intent= it.newIntent(
                        AddEmergencyContactActivity::class.java,
                        bundleOf("action_mode" to 1, EMERGENCY_CONTACT to json)
                    )
                }
                intent?.let { emailLauncher.launch(it) }
            }
            var deleteLastClick = 0L
            viewBinding.ivDelete.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - deleteLastClick < 2000L) return@setOnClickListener
                deleteLastClick = currentTimeMillis
                showDeletePopup()
            }
            var timeLastClick = 0L
            viewBinding.ivTimeEdit.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - timeLastClick < 2000L) return@setOnClickListener
                timeLastClick = currentTimeMillis
                // The timestamp is updated before this check, so a click made with no contact
                // still starts the 2-second window.
                if (contact == null) return@setOnClickListener
                var intent:Intent? =null
                context?.let {
                    intent= it.newIntent(
                        EmergencyContactTimeActivity::class.java,
                        bundleOf(EMERGENCY_CONTACT to contact?.toJson())
                    )
                }
                intent?.let { timeLauncher.launch(it) }
            }
        }
    }

    private fun showDeletePopup() {
        context?.let {
            // Only the popup's delete action reaches the presenter. The result comes back in
            // deleteEmergencyContactResult.
            val delete = DeleteEmergencyContactPopup(requireContext())
            delete.onDeleteClick = {
                contactPresenter.deleteEmergencyContact()
            }
            showCommonPopup(delete)
        }
    }

    override fun initData() {
        contactPresenter.getEmergencyContact()
    }

    /**
     * Does nothing when the binding has been released or no contact is set, so it is safe to call
     * from late callbacks.
     */
    private fun showEmergencyContact() {
        bind?.let { viewBinding ->
            contact?.let { cont ->
                viewBinding.tvName.text = cont.name
                viewBinding.tvEmail.text = SimplifySpanBuild(getString(R.string.emergency_contact_message_email))
                    .append(":\n")
                    .append(SpecialTextUnit(cont.email).setTextSize(14F).setTextColor(getDefaultTitleColor()))
                    .build()
                viewBinding.tvSleepTime.text = SimplifySpanBuild(getString(R.string.emergency_contact_sleep_time))
                    .append(": ")
                    .append(getString(R.string.emergency_contact_time_year, cont.sleepTime / 12))
                    .build()
                viewBinding.tvWindowTime.text = SimplifySpanBuild(getString(R.string.emergency_contact_window_time))
                    .append(": ")
                    .append(getString(R.string.emergency_contact_time_month, cont.chatTime))
                    .build()
            }
        }

    }

    /**
     * Acts only on UPDATE_EMERGENCY_CONTACT with String data, which is parsed as contact JSON. Any
     * other action or data type is ignored.
     */
    override fun actionFromActivity(action: Int, data: Any?) {
        if (action == UPDATE_EMERGENCY_CONTACT) {
            data?.let {
                if (it is String) {
                    contact = it.toObject(EmergencyContact::class.java)
                    showEmergencyContact()
                }

            }
        }
    }

    override fun getEmergencyContactSuccess(response: EmergencyContactResponse) {
        contact = response.data
        showEmergencyContact()
    }

    override fun getEmergencyContactFailure(msg: String?) {
        showMessagePopup(msg)
    }

    override fun deleteEmergencyContactResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            // On success the view is not cleared here. The host is told through actionFromFragment
            // with action 1.
            actionFromFragment?.onAction(1)
        } else {
            showMessagePopup(msg)
        }
    }

    /**
     * Releases the binding and unregisters both launchers. Results that arrive later cannot touch
     * a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
        timeLauncher.unregister()
        emailLauncher.unregister()
    }

    companion object {
        const val EMERGENCY_CONTACT = "emergency_contact"
        /**
         * NonEmergencyContactFragment also sends this code when it forwards a newly added contact.
         */
        const val UPDATE_EMERGENCY_CONTACT = 0
        fun getInstance(): EmergencyContactFragment {
            return EmergencyContactFragment()
        }
    }
}
