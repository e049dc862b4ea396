// Stand-in for FloatWindow (com.dk.floatingview), which the registry does not serve: the app-wide floating view.
package com.dk.floatingview

import android.view.View

interface IFloatingView {
    fun setOnClickListener(listener: View.OnClickListener)
    fun show()
    fun hide()
}
