package com.zendetor.gui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

/** Shows the page arrows of the wallet apps' pages: back from the second page on, on while more follow. */
class WalletConnectPageChangeListener(private val fragment: WalletConnectTabFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val count = fragment.binding.viewPager.adapter?.count ?: 0
        fragment.binding.pagePrevious.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        fragment.binding.pageNext.visibility = if (position < count - 1) View.VISIBLE else View.INVISIBLE
    }
}
