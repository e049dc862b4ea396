/*
 * Checks email and phone text against Android's Patterns regexes. The JvmName wrappers give Java
 * callers separate static names.
 */
package com.zendetor.base.ext

import android.util.Patterns

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isPhone(): Boolean = Patterns.PHONE.matcher(this).matches()

@JvmName("isEmailOf")
fun isEmail(text: String): Boolean = text.isEmail()

@JvmName("isPhoneOf")
fun isPhone(text: String): Boolean = text.isPhone()
