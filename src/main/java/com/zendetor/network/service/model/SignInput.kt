/*
 * Carries a signing request to a web page as two parcelled strings. writeToParcel and CREATOR must
 * keep the same order: method first, then message.
 */
package com.zendetor.network.service.model

import android.os.Parcel
import android.os.Parcelable

/** What a signing page is asked to do: a JSON-RPC [method] and the [message] it works on. */
data class SignInput(val method: String, val message: String) : Parcelable {

    /**
     * toString returns the wire name, so a Method used in a string gives for example
     * "personal_sign". method itself is a plain String, and signTypedData builds names such as
     * "eth_signTypedData_v4" that are not listed here.
     */
    enum class Method(val value: String) {
        personalSign("personal_sign"),
        personalSignUnique("personal_sign_uniq"),
        signTypedData("eth_signTypedData"),
        ethSendTransaction("eth_sendTransaction"),
        signMessage("signMessage"),
        signTransaction("signTransaction"),
        signAllTransactions("signAllTransactions"),
        signAndSendTransaction("signAndSendTransaction");

        override fun toString() = value
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignInput> {
            // Both fields are non-null, so a parcel carrying a null string throws here.
            override fun createFromParcel(parcel: Parcel) = SignInput(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SignInput>(size)
        }
    }
}
