/*
 * Data class holding one transId string; equality compares just that value.
 */
package com.zendetor.gui.data.event

data class AADeploySuccessEvent(val transId: String)
