package com.prinoren.app.otc.response

class ChatResponse(val code: Int, val success: Boolean, val msg: String?, val data: ChatData?) {
    class ChatData(val isOnline: Int, val message: List<Message>) {

        /**
         * username is mutable, so it can be filled in after parsing.
         */
        class Message(
                val id: Int,
                val userId: Int,
                val otcOrder: Int,
                val message: String,
                val chatTime: String,
                var username: String
        )
    }
}
