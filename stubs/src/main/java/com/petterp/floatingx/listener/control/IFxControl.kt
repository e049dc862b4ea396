// Stand-in for FloatingX (io.github.petterpx:floatingx), which the registry does not serve: shows and hides
// one floating view.
package com.petterp.floatingx.listener.control


interface IFxControl {
    fun show()
    fun hide()
}
