/*
 * Wraps closing the bridge token-choice activity as a no-argument callback.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

class TokenChoiceFinishAction(
    private val activity: PNBridgeTokenChoiceActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
