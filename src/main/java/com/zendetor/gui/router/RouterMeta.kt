package com.zendetor.gui.router

import android.os.Bundle

data class RouterMeta(
    val path: RouterPath,
    var bundle: Bundle = Bundle(),
    var flags: Int = 0
)
