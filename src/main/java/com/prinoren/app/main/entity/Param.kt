/*
 * A generic immutable triple whose covariant type parameters let it be used where a triple of
 * supertypes is expected.
 */
package com.prinoren.app.main.entity

data class Param<out A, out B, out C>(val first: A, val second: B, val third: C)
