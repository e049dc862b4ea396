/*
 * Click handler that ignores its view and opens the bridge screen through PNRouter.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter

object NavigateToBridgeClickLambda : Function1<View, Unit> {
    override fun invoke(v: View) {
        PNRouter.navigatorBridge()
    }
}
