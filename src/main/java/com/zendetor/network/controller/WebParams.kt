/*
 * Carries a web flow request to WebActivity as a Parcelable. writeToParcel writes the type name,
 * then each nullable field behind a 0/1 presence flag, and the map as a size followed by key/value
 * pairs. WebParamsCreator has to read the fields back in this same order.
 */
package com.zendetor.network.controller

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zendetor.base.model.LoginType
import com.zendetor.network.WebParamsCreator
import com.zendetor.network.service.model.SignInput

@SuppressLint("ParcelCreator")
data class WebParams(
    var webType: WebType,
    val loginType: LoginType?,
    var signInput: SignInput?,
    val extParams: MutableMap<String, String>? = HashMap(),
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Example: type login with a login type, no signInput and extParams {a=b} writes "login", 1,
     * its name, 0, 1, 1, "a", "b".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webType.name)
        if (loginType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(loginType.name)
        }

        if (signInput == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signInput?.writeToParcel(parcel, flags)
        }

        if (extParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extParams.size)
            extParams.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebParams> = WebParamsCreator()
    }
}
