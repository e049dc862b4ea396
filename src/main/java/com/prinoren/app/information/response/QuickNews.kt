/*
 * Models one quick news item; text, time and type stay fixed, while both vote counts and both vote
 * flags change in place.
 */
package com.prinoren.app.information.response

class QuickNews(
    val id: String,
    val name: String,
    val type: Int,
    val releaseTime: String,
    val content: String,
    var goodCount: Int,
    var badCount: Int,
    val shareUrl: Int,
    var isGood: Int,
    var isBad: Int
){
    /*
    顶和踩后更新计数与状态
    * */
    fun update(goodCount: Int, badCount: Int, isGood: Int, isBad: Int) {
        // All four values are overwritten together, and none is derived from another.
        this.goodCount = goodCount
        this.badCount = badCount
        this.isGood = isGood
        this.isBad = isBad
    }
}
