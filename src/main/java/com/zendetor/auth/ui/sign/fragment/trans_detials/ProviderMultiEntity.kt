/*
 * Holds one row of a multi-type list, with optional text, styling and copy fields that all start
 * as null.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

import com.google.gson.JsonObject
import com.zendetor.auth.data.SignedType

/**
 * Only itemType is in the constructor, so equals, hashCode and copy ignore every var below.
 */
data class ProviderMultiEntity(
    val itemType: Int,
) {
    //通用
    var type: SignedType? = null
    var data: String? = null
    var resultJsonObject: JsonObject? = null

    //function部分
    var key: String? = null
    var value: String? = null

    // textColor
    var keyColor: Int? = null
    var valueColor: Int? = null
    var keyBold: Boolean? = null
    var valueBold: Boolean? = null

    var copiedStr: String? = null
}
