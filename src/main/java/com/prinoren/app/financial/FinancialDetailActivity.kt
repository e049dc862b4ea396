package com.prinoren.app.financial

/**
 * Keys and rule-type tags shared by the financial screens.
 */
const val IS_READ_RISK = "is_read_risk"
const val IS_READ_SERVICE = "is_read_service"
const val RULE_TYPE_RISK = "rule_type_risk"
const val RULE_TYPE_SERVICE = "rule_type_service"
