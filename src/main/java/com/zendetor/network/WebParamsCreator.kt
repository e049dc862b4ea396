/*
 * Rebuilds WebParams from a Parcel by reading fields in a fixed order: the type name, then an
 * optional login type, sign input and config map. The writer must use the same order.
 */
package com.zendetor.network

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.base.model.LoginType
import com.zendetor.network.controller.WebParams
import com.zendetor.network.controller.WebType
import com.zendetor.network.service.model.SignInput

internal class WebParamsCreator : Parcelable.Creator<WebParams> {
    override fun createFromParcel(parcel: Parcel): WebParams {
        val type = WebType.valueOf(parcel.readString()!!)
        // An int flag of 0 marks an absent value, and any other flag means the value follows.
        val loginType = if (parcel.readInt() == 0) null
        else LoginType.valueOf(parcel.readString()!!)
        val input = if (parcel.readInt() == 0) null
        else SignInput.CREATOR.createFromParcel(parcel)

        var customConfig: MutableMap<String, String>? = null
        // The map arrives as a flag, a size, then key-value string pairs, and LinkedHashMap keeps
        // their order.
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            customConfig = LinkedHashMap(size)
            repeat(size) {
                customConfig[parcel.readString()!!] = parcel.readString()!!
            }
        }

        return WebParams(type, loginType, input, customConfig)
    }

    override fun newArray(size: Int): Array<WebParams?> {
        return arrayOfNulls(size)
    }
}
