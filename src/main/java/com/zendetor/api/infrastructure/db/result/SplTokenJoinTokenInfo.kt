/*
 * A Room query result that pairs an embedded SplToken with a nullable display state, made
 * Parcelable by hand. Each nullable field is written as a 0 or 1 presence int followed by its
 * value. Creator reads them back in the same order, so the writer and the reader must change
 * together.
 */
package com.zendetor.api.infrastructure.db.result

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.zendetor.api.infrastructure.db.table.SplToken

data class SplTokenJoinTokenInfo (
    @Embedded val splToken: SplToken?,
    var displayState: Int?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (splToken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // SplToken is written inline by its own writeToParcel and read back through
            // SplToken.CREATOR, so this format also depends on that class.
            splToken.writeToParcel(parcel, flags)
        }
        if (displayState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayState!!)
        }
    }

    class Creator : Parcelable.Creator<SplTokenJoinTokenInfo> {
        override fun createFromParcel(parcel: Parcel): SplTokenJoinTokenInfo {
            val splToken: SplToken? = if (parcel.readInt() == 0) null else SplToken.CREATOR.createFromParcel(parcel)
            val displayState: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            return SplTokenJoinTokenInfo(splToken, displayState)
        }

        override fun newArray(size: Int): Array<SplTokenJoinTokenInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplTokenJoinTokenInfo> = Creator()
    }
}
