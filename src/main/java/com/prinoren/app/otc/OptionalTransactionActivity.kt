package com.prinoren.app.otc

/**
 * Key string shared by every reader and writer; both sides must use this constant.
 */
const val OTC_TYPE = "otc_type"
