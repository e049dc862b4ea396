package com.zendetor.gui

import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity

/** The screen a currency list's clicks act for; without one, a click changes nothing. */
class CurrencySelectorHost(val holder: CurrencyUnitActivity)
