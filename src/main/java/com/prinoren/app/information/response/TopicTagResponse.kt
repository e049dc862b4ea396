/*
 * Models a topic-tag reply: a status code, message and success flag wrapping a list of tags.
 */
package com.prinoren.app.information.response

data class TopicTagResponse(
    val code: Int,
    val `data`: List<Data>,
    val message: String,
    val success: Boolean
){
    data class Data(
        val hits: String,
        val id: String,
        val name: String
    ){
        companion object{
            /**
             * Builds a tag from a name alone, leaving hits and id as empty strings.
             */
            fun create(name: String): Data{
                return Data("","", name)
            }
        }
    }
}
