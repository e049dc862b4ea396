package com.prinoren.app.assets

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.assets.custom.PayValidatePopup
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.assets.fragment.FundAccountFragment
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.find
import com.prinoren.app.row
import com.prinoren.app.tap
import com.prinoren.app.main.MainActivity
import com.angcyo.tablayout.DslTabLayout
import android.view.ViewGroup
import androidx.core.view.children
import com.prinoren.app.requestsAnswered
import com.prinoren.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/* Steps the assets' tests share. */

/** MainActivity's Assets tab, tapped in its own tab bar (the home page holds another). */
internal fun MainActivity.assetsTab(): AssetFragment {
    (findViewById<ViewGroup>(R.id.main_content).children.first { it.id == R.id.tab_layout } as DslTabLayout).tabs()[5].tap()
    lateinit var assets: AssetFragment
    waitFor { supportFragmentManager.fragments.firstOrNull { it is AssetFragment && it.view != null }?.also { assets = it as AssetFragment } != null }
    return assets
}

/** The next screen that the app started, past the permission requests (a system screen). */
internal fun nextScreen(from: Activity): android.content.Intent? =
    generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

/** The screen that [from] started next, opened as Android would; closeApp() (ChatRows.kt) closes it again. */
internal fun <T : Activity> opened(from: Activity, type: Class<T>): T {
    var intent: android.content.Intent? = null
    waitFor { nextScreen(from)?.also { intent = it } != null }
    check(intent!!.component?.className == type.name) { "${intent!!.component?.className} opened, not ${type.name}" }
    return com.prinoren.app.chat.open(intent!!)
}

/** The Assets tab's fund account, opened through its row in the overview. */
internal fun AssetFragment.openFund(): View {
    val accounts = requireView().findViewById<RecyclerView>(R.id.rv_account)
    // the overview settles as a user sees it: an answer still on its way lists the accounts again under the finger, and a
    // row tapped as it is listed again takes no tap
    waitFor { accounts.adapter!!.itemCount == 2 && requestsAnswered() }
    accounts.row(0).tap()
    lateinit var fund: View
    waitFor { childFragmentManager.fragments.firstOrNull { it is FundAccountFragment && it.isResumed }?.view?.also { fund = it } != null }
    return fund
}

/** The withdrawal of USDT, opened by its row in the fund account, its notice seen. */
internal fun AssetFragment.openWithdraw(): WithdrawActivity {
    RuntimeEnvironment.getApplication().saveSpInt("type_withdraw", 1)
    val coins = openFund().findViewById<RecyclerView>(R.id.rv_coin)
    waitFor { coins.adapter!!.itemCount == 3 }
    val usdt = (0 until 3).first { coins.row(it).findViewById<TextView>(R.id.tv_short_name).text.toString() == "USDT" }
    coins.row(usdt).findViewById<View>(R.id.tv_withdraw).tap()
    return opened(requireActivity(), WithdrawActivity::class.java)
}

/** Submits the withdrawal, agrees to the risk notice, gives the trade password and waits for the withdrawal to be stored. */
internal fun StandInServer.confirmWithdrawal(withdraw: WithdrawActivity, password: String) {
    withdraw.findViewById<View>(R.id.tv_withdraw).tap()
    var tip: ShadowActivity.IntentForResult? = null
    // the risk notice opens for its result
    waitFor { shadowOf(withdraw).nextStartedActivityForResult?.takeIf { it.intent.component?.className == WithdrawTipActivity::class.java.name }?.also { tip = it } != null }
    val notice = Robolectric.buildActivity(WithdrawTipActivity::class.java, tip!!.intent).setup().get()
    notice.findViewById<View>(R.id.tv_agree).tap()
    notice.findViewById<View>(R.id.tv_confirm).tap()
    shadowOf(withdraw).receiveResult(tip!!.intent, Activity.RESULT_OK, shadowOf(notice).resultIntent)
    waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_password)?.isShown == true }
    val verify = ShadowDialog.getLatestDialog()
    verify.findViewById<EditText>(R.id.et_password).setText(password)
    verify.findViewById<View>(R.id.tv_submit).tap()
    waitFor { store.table("withdrawals").isNotEmpty() }
}

/** Continues a payment to its check, gives the login password there and waits for the payment to be stored. */
internal fun StandInServer.payAfterLoginPassword(screen: Activity, password: String) {
    screen.findViewById<View>(R.id.tv_continue).tap()
    lateinit var popup: PayValidatePopup
    waitFor { screen.window.decorView.find<PayValidatePopup>()?.also { popup = it } != null }
    popup.findViewById<EditText>(R.id.et_validate).setText(password)
    popup.findViewById<View>(R.id.tv_continue).tap()
    waitFor { store.table("payTransfers").isNotEmpty() }
}
