/*
 * Carries a plate list result: status code, success flag, optional message, plates.
 */
package com.prinoren.app.quote.fragment

class PlateResponse(val code: String, val success: Boolean, val msg: String?, val data: List<Plate>?)
