/*
 * Data class holding one ConnectError; equals, hashCode and copy use only it.
 */
package com.zendetor.gui.data.event

import com.connect.common.model.ConnectError

data class AADeployFailedEvent(val error: ConnectError)
