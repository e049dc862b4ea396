/*
 * Defines icon entries as a string resource and a drawable plus a symbol code matching the
 * companion constants, with optional badge flags and a badge picture. generateIndexIconCategory
 * builds a new mutable list of twelve entries on every call, one per constant, so each caller can
 * change its own copy.
 */
package com.prinoren.app.main.entity

import com.prinoren.app.R

data class IndexIconCategory(
    val name: Int, //图标名称
    val icon: Int, //图标
    val symbol: Int,
    val showNew: Boolean = false,
    val isNewGif: Boolean = false,
    val newPicture:Int = 0,
    val isGif: Boolean = false
) {

    /**
     * Symbol codes 0 to 11; entries are added in this same ascending order, so an entry's index
     * equals its symbol unless the list is reordered.
     */
    companion object {
        const val NFT = 0
        const val INVITE = 1
        const val LOTTERY = 2
        const val PUBLIC_CHAT = 3
        const val LAUNCH_PAD = 4
        const val FLASH_EXCHANGE = 5
        const val FINANCE = 6
        const val HELP_CENTER = 7
        const val LAB = 8
        const val FEEDBACK = 9
        const val CREDIT_CARD = 10
        const val REMIT_MONEY = 11

        fun generateIndexIconCategory() : MutableList<IndexIconCategory> {
            val indexIconCategory = mutableListOf<IndexIconCategory>()
            indexIconCategory.apply {
                // First two entries pass 0 and 1, the values of NFT and INVITE; both set isNewGif
                // with a badge drawable while isGif stays false.
                add(IndexIconCategory(R.string.nft,R.drawable.icon_nft,0,true,isNewGif = true,newPicture = R.drawable.icon_hot_index,isGif = false))
                add(IndexIconCategory(R.string.promotion_reward,R.drawable.invitation_reward,1,true,isNewGif = true,newPicture = R.drawable.icon_reward_percent,isGif = false))
                // Lottery shows the badge but with isNewGif false and newPicture 0.
                add(IndexIconCategory(R.string.lottery, R.drawable.icon_index_lottery,LOTTERY,true,isNewGif = false,newPicture = 0,isGif = false))
                add(IndexIconCategory(
                    R.string.chat_room,
                    R.drawable.chat_room,PUBLIC_CHAT))
                add(IndexIconCategory(
                    R.string.launch_pad,
                    R.drawable.icon_launch_pad,LAUNCH_PAD))
                add(IndexIconCategory(
                    R.string.flash_exchange,
                    R.drawable.icon_flash_exchange,FLASH_EXCHANGE))
                add(IndexIconCategory(R.string.financial_management, R.drawable.finance,
                    FINANCE))
                add(IndexIconCategory(R.string.help_center, R.drawable.help,
                    HELP_CENTER))
                add(IndexIconCategory(R.string.app_store, R.drawable.lab,LAB))
                add(IndexIconCategory(R.string.feedback, R.drawable.feedback,FEEDBACK))
                // Literal 10 equals CREDIT_CARD.
                add(IndexIconCategory(R.string.visa, R.drawable.icon_visa,10))
                add(IndexIconCategory(R.string.remit_money, R.drawable.icon_remit_money, REMIT_MONEY))
            }
            return indexIconCategory
        }
    }
}
