package com.prinoren.app.financial.adapter

/**
 * One row of the "why choose us" list on the financial home: icon, title and text resources.
 */
data class FinancialReason(val icon: Int, val title: Int, val content: Int)
