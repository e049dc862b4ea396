package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

/** The swap screen that a SwapConfirmDialog reports its dismissal to. */
class DialogHostHolder(val activity: SwapActivity)
