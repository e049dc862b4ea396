/*
 * Stateless singleton click handler that navigates to the token receive route on each click.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath

object TokenReceiveNavigationClickListener : Function1<View, Unit> {
    override fun invoke(v: View) {
        PNRouter.build(RouterPath.TokenReceive).navigation()
    }
}
