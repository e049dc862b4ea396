/*
 * Holds a tab's label and whether it is currently selected.
 */
package com.prinoren.app.quote.adapter

class MarketTab(val name : String, var isSelect : Boolean)
