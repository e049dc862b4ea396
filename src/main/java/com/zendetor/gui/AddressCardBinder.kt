/*
 * Wires an address-book card so a tap and a long press each act on the card's AddressInfo. A tap
 * publishes the entry through a shared event value in AddressBookFragment. A long press opens a
 * two-item menu at the touch point stored in AddressBookFragment: edit opens the address editor,
 * and the other item publishes the entry on another shared event.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.noober.menu.FloatMenu
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

abstract class AddressCardBinder {

    companion object {
        @JvmStatic
        fun bindAddressCard(rl: MaterialCardView, addressInfo: AddressInfo) {
            val context = rl.context
            // Returning true from showAddressMenu marks the long press as consumed, so Android
            // does not also fire the click listener.
            rl.setOnLongClickListener {
                showAddressMenu(context, rl, addressInfo, it)
            }

            rl.setOnClickListener {
                selectAddress(addressInfo, it)
            }
        }

        private fun showAddressMenu(
            context: Context,
            rl: MaterialCardView,
            data: AddressInfo,
            it: View?
        ): Boolean {
            // Menu positions follow the order of the items here: 0 is edit and 1 is delete,
            // matching onItemMenuClick.
            val floatMenu = FloatMenu(context, rl).apply {
                items(context.getString(R.string.pn_edit), context.getString(R.string.pn_delete))
                setOnItemClickListener { view, position ->
                    onItemMenuClick(context, data, view, position)
                }
            }

            // Shows the menu at the touch position that AddressBookFragment last stored, not at
            // the card itself.
            floatMenu.show(AddressBookFragment.touchPoint)
            return true
        }

        private fun selectAddress(data: AddressInfo, it: View?) {
            AddressBookFragment.deleteEvent.value = data
        }

        private fun onItemMenuClick(context: Context, data: AddressInfo, view: View, index: Int) {
            when (index) {
                0 -> {
                    // The editor is told which entry to edit only by its address string under
                    // "ADDRESS_KEY".
                    context.startActivity(Intent(context, NewOrEditAddressActivity::class.java).putExtra(
                        "ADDRESS_KEY",
                        data.address))
                }

                1 -> AddressBookFragment.addEvent.value = data
            }
        }
    }
}
