/*
 * Five plain enum constants that carry no data, fields or behaviour of their own.
 */
package com.prinoren.app.otc.enums

enum class QuestionEnum {
    BANKCARD, WE_CHAT_ACCOUNT, WE_CHAT_CODE, ALI_ACCOUNT, ALI_CODE
}
