/*
 * Data class carrying a ChainInfo, which defaults to ChainInfo.ethereum when not given.
 */
package com.zendetor.gui.data.event

import network.particle.chains.ChainInfo

data class ChainChangeEvent(val chainInfo: ChainInfo = ChainInfo.ethereum)
