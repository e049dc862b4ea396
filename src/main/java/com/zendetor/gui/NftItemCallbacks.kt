package com.zendetor.gui

/**
 * An NFT item binding whose tap hands its NFT to the view model.
 */
interface NftItemCallbacks {
    fun pushNftToViewModel()
}
