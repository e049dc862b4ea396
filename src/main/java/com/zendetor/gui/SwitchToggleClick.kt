/*
 * Click handler that flips the chain list between mainnet and testnet and sets the switch to
 * match.
 */
package com.zendetor.gui

import android.view.View

class SwitchToggleClick(private val toggle: ChainChangeFragment) : (View) -> Unit {
    override fun invoke(View: View) {
        // A true switch state corresponds to testnet being shown, so a click from that state shows
        // mainnet and clears the switch.
        if (toggle.binding.switchButton.switchState) {
            toggle.showMainnetChains()
            toggle.binding.switchButton.setSwitchState(false)
        } else {
            toggle.showTestnetChains()
            toggle.binding.switchButton.setSwitchState(true)
        }
    }
}
