package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.prinoren.app.findText
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import java.math.BigInteger
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Steps the wallet's tests share, on top of [WalletKit]. */

/** A tap once a button's guard against double taps (600 ms) has passed. */
internal fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    view.tap()
}

/** Hands the result of [callee], opened for a result by [request], back to [caller], as Android does when it finishes. */
internal fun WalletKit.returnResult(caller: Activity, request: Intent, callee: Activity) {
    await { callee.isFinishing }
    shadowOf(caller).receiveResult(request, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
}

/** The toggle of [screen] that follows its word, [word], in its box. */
internal fun toggle(screen: Activity, word: String): View {
    val label = checkNotNull(screen.window.decorView.findText(word)) { "no word \"$word\"" }
    check(label.isShown) { "the word \"$word\" is not shown" }
    val box = label.parent as ViewGroup
    return box.getChildAt(box.indexOfChild(label) + 1)
}

/** The wallet's chain picker, from the main screen's header: the chain shown as [name]. */
internal fun WalletKit.pickChain(main: WalletMainActivity, name: String) {
    fragment<WalletMainFragment>(main).binding.t.tap()
    val request = started(ChainChangeActivity::class.java.name)
    val picker = open(ChainChangeActivity::class.java, request)
    val list = fragment<ChainChangeFragment>(picker).binding.recyclerView
    val row = (0 until list.adapter!!.itemCount).first {
        list.scrollToPosition(it)
        list.row(it).findViewById<TextView>(R.id.tvChainName).text.toString() == name
    }
    list.row(row).tap()
    returnResult(main, request, picker)
}

/** [address]'s balance of [token] ("native" for the chain's coin) on the stand-in's chain. */
internal fun WalletKit.balance(address: String, token: String = "native", chainId: Long = 1): BigInteger =
    server.store.table("chain_balances")
        .firstOrNull { it.get("chainId").asLong == chainId && it.get("address").asString.equals(address, true) && it.get("token").asString.equals(token, true) }
        ?.get("amount")?.asBigInteger ?: BigInteger.ZERO

/** The send button of the main screen: it opens the send screen once the wallet's tokens on its chain are kept. */
internal fun WalletKit.openSend(main: WalletMainActivity): WalletSendActivity {
    await {
        fragment<WalletMainFragment>(main).binding.f.tap()
        shadowOf(app).peekNextStartedActivity()?.component?.className == WalletSendActivity::class.java.name
    }
    return next(WalletSendActivity::class.java)
}

/** The tab titled [title] of [indicator], tapped: [pager] scrolls to its page as a device's frames would move it (the host draws none). */
internal fun WalletKit.tab(indicator: View, pager: ViewPager, title: String) {
    await { indicator.findText(title) != null }
    indicator.findText(title)!!.tap()
    await { pager.computeScroll(); pager.scrollX == pager.currentItem * pager.width }
}
