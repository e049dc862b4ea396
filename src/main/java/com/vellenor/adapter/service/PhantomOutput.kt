package com.vellenor.adapter.service

/** What the wallet app answers through a deep link. */
open class PhantomOutput

/** An error the wallet app answered. */
data class ErrorInfo(val code: Int = 0, val message: String? = null)
