/*
 * Click handler that opens ManageWalletActivity from the fragment's host activity with canEdit set
 * to false; requireActivity throws if the fragment is detached when clicked.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

class ManageWalletClickListener(
                private val fragment: DAppBrowserFragment
            ): (View) -> Unit {
                override fun invoke(it: View) {
                    val intent = Intent(fragment.requireActivity(), ManageWalletActivity::class.java)
                    intent.putExtra("canEdit", false)
                    fragment.startActivity(intent)
                }
            }
