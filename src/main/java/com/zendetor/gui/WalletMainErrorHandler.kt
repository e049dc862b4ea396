/*
 * Error handler that ignores the error, rebuilds the wallet tabs and relaunches the data jobs,
 * printing any exception instead of rethrowing it.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainErrorHandler(val fragment: WalletMainFragment) :
    Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        try {
            fragment.setupTabs()
            fragment.launchDataJobs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
