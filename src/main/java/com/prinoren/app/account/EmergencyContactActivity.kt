/*
 * Hosts two contact fragments in a ViewPager2 with swiping turned off, so pages change only in
 * code. Page 0 is NonEmergencyContactFragment and page 1 is EmergencyContactFragment. Both report
 * to this activity through onAction, which switches pages and updates isExit. The starting page
 * comes from the EXIT_EMERGENCY_CONTACT extra, and Back returns isExit to the caller as the same
 * extra with RESULT_OK.
 */
package com.prinoren.app.account

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.prinoren.app.account.fragment.EmergencyContactFragment
import com.prinoren.app.account.fragment.NonEmergencyContactFragment
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityEmergencyContactBinding
import com.prinoren.app.ext.getDefaultBackIcon

class EmergencyContactActivity : BaseBindActivity(), BaseBindFragment.OnActionListener {
    private val bind by lazy { ActivityEmergencyContactBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    companion object {
        /**
         * These are action codes for onAction. Fragments send them, and ACTION_ADD_CONTACT is also
         * passed on to page 1 through actionFromActivity.
         */
        const val ACTION_ADD_CONTACT = 0
        const val ACTION_DELETE_CONTACT = 1

        const val EXIT_EMERGENCY_CONTACT = "exit_emergency_contact"
    }

    /**
     * The initial true is replaced in initView by the intent extra, which defaults to false. true
     * means page 1 is showing or a contact was added.
     */
    private var isExit = true

    /**
     * Both fragments get this activity as their listener before they go into the adapter. List
     * order sets the page indexes used by setCurrentItem.
     */
    private val pagerAdapter by lazy {
        val nonEmergencyContactFragment = NonEmergencyContactFragment.getInstance()
            .apply {
                this.actionFromFragment = this@EmergencyContactActivity
            }
        val emergencyContactFragment = EmergencyContactFragment.getInstance()
            .apply {
                this.actionFromFragment = this@EmergencyContactActivity
        }
        BaseViewPagerAdapter(this, listOf<BaseBindFragment>(nonEmergencyContactFragment, emergencyContactFragment))
    }

    /**
     * The page is read at each access, so it must be read after setCurrentItem to reach the newly
     * selected fragment.
     */
    private val currentFragment: BaseBindFragment
        get() = pagerAdapter.fragmentList[bind.viewPager.currentItem]

    override fun initView() {
        isExit = intent.getBooleanExtra(EXIT_EMERGENCY_CONTACT, false)

        bind.headView.init(
            "",
            0,
            getDefaultBackIcon()
        )
        // Action 0 goes through the back dispatcher rather than calling finish, so any registered
        // back callback, such as the one from backPress, still sets the result.
        bind.headView.setOnClick { action ->
            when (action) {
                0 -> onBackPressedDispatcher.onBackPressed()
            }
        }

        //禁止左右滑动切换
        bind.viewPager.isUserInputEnabled = false
        bind.viewPager.adapter = pagerAdapter
        // Passing false skips the page animation.
        bind.viewPager.setCurrentItem(if (isExit) 1 else 0, false)
    }

    override fun backPress(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Intent().apply {
                    // The result reports the latest isExit, including any change onAction made.
                    this.putExtra(EXIT_EMERGENCY_CONTACT, isExit)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
        }
    }

    override fun onAction(action: Int, data: Any?) {
        when (action) {
            ACTION_ADD_CONTACT -> {
                isExit = true
                bind.viewPager.setCurrentItem(1,false)
                // The page switch must come first so that currentFragment resolves to
                // EmergencyContactFragment and the added contact data reaches it.
                currentFragment.actionFromActivity(ACTION_ADD_CONTACT, data)
            }
            ACTION_DELETE_CONTACT -> {
                isExit = false
                bind.viewPager.setCurrentItem(0,false)
            }
        }
    }

}
