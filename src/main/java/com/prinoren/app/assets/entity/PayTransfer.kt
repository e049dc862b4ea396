/*
 * Wraps a list of Transfer items under the field name list.
 */
package com.prinoren.app.assets.entity

class PayTransfer (
    val list: List<Transfer>
)
