/*
 * Says whether the batch-send choice screen lists tokens or NFTs.
 */
package com.zendetor.gui.ui.batch_operate

enum class BatchSendChoiceType {
    Token, NFT
}
