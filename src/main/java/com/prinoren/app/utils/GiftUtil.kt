/*
 * Holds gift coin, check and background lists plus a packet limit and a KYC flag in process
 * memory, shared through the companion. Each setter replaces the whole stored list, and each
 * getter returns a fresh ArrayList copy, so callers can change what they receive without touching
 * the stored list. Nothing is persisted, so after a restart the lists are empty, maxPacketQty is 0
 * and isKYC is false.
 */
package com.prinoren.app.utils

import com.prinoren.app.gift.entity.GiftBackground
import com.prinoren.app.gift.entity.GiftCoin

class GiftUtil private constructor() {

    companion object {

        private val coinStore = ArrayList<GiftCoin>()

        private val checkStore = ArrayList<Int>()

        private val backgroundStore = ArrayList<GiftBackground>()

        var maxPacketQty = 0

        var isKYC = false

        fun getCoinList(): List<GiftCoin> {
            return ArrayList(coinStore)
        }


        fun setCoinList(dataList: List<GiftCoin>) {
            coinStore.clear()
            coinStore.addAll(dataList)
        }

        var checkList: List<Int>
            get() = ArrayList(checkStore)
            set(dataList) {
                checkStore.clear()
                checkStore.addAll(dataList)
            }

        fun getBackgroundList(): List<GiftBackground> {
            return ArrayList(backgroundStore)
        }

        fun setBackgroundList(dataList: List<GiftBackground>) {
            backgroundStore.clear()
            backgroundStore.addAll(dataList)
        }
    }
}
