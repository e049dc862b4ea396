/*
 * Rebuilds ReceiveData by reading one string from the parcel, so the parcel must hold that single
 * string at its current position.
 */
package com.zendetor.gui

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.gui.ui.receive.ReceiveData

class ReceiveDataCreator : Parcelable.Creator<ReceiveData?> {
    override fun createFromParcel(parcel: Parcel): ReceiveData {
        return ReceiveData(parcel.readString())
    }

    override fun newArray(size: Int): Array<ReceiveData?> {
        return arrayOfNulls<ReceiveData>(size)
    }
}
