/*
 * Pairs a chain with list flags: selection can change, hidden is fixed.
 */
package com.zendetor.gui.ui.bridge.data

import network.particle.chains.ChainInfo

data class NetWorkItemData(
    val chainInfo: ChainInfo,
    var isSelected: Boolean = false,
    val isHidden: Boolean = false
)
