package com.zendetor.gui

/**
 * The two colours of a QR code: [darkColor] for set modules, [lightColor] for the rest.
 */
data class QrColorParams(val darkColor: Int, val lightColor: Int)
