/*
 * Wraps symbol metadata; both data and its symbols list can be null, so check both.
 */
package com.prinoren.app.trading.entity

class ContractSymbolResponse(
        val code: String,
        val success: Boolean,
        val msg: String,
        val data: SymbolData?
) {

    class SymbolData(
            val symbols: List<ContractSymbol>?
    )
}
