/*
 * Method forms of the Int px and pxi properties; each returns the property's value unchanged.
 */
package com.prinoren.app.ext

fun Int.getPx(): Float = px

fun Int.getPxi(): Int = pxi
