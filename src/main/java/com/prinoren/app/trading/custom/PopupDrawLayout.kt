package com.prinoren.app.trading.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the popup_draw layout: the frame a drawer popup's panel sits in (drawerContentContainer).
 */
class PopupDrawLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
