/*
 * Envelope holding one tag's details in nullable data, alongside code, success and message.
 */
package com.prinoren.app.information.response

class TagDetailResponse(
    val code:String,
    val success:Boolean,
    val message:String,
    val data: TagDetail?
) {

    /**
     * hits is a String, while is_hot and rank are Int.
     */
    class TagDetail(
        val id:String,
        val name:String,
        val logo:String,
        val description:String,
        val banner:String,
        val hits:String,
        val is_hot:Int,
        val rank:Int
    ) {

    }

}
