@file:JvmName("PayIndexResponseKt")

package com.prinoren.app.assets.entity

/**
 * JvmName lets Java reach these constants as PayIndexResponseKt.SUCCESS and
 * PayIndexResponseKt.FAILURE.
 */
const val SUCCESS = 1

const val FAILURE = 0
