package com.prinoren.app.trading.custom

import android.content.Context
import com.lxj.xpopup.core.DrawerPopupView

/**
 * The side drawer of the trade screens (TradeDrawLayout shows the spot or futures market list in it).
 */
open class TradeDrawerPopupView(context: Context) : DrawerPopupView(context)
