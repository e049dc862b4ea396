package com.prinoren.app.quote.fragment

/**
 * A top-level constant, usable without any fragment instance.
 */
const val QUOTE_FRAGMENT_TYPE = "quote_fragment_type"
