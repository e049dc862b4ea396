/*
 * Token definition entity that is parceled by hand. writeToParcel writes the eight fields, and
 * CREATOR reads them back in the same order and types into the constructor. Adding, removing or
 * reordering a field means changing both sides in step, or values land in the wrong fields.
 */
package com.zendetor.api.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity

/** A token definition on one chain: contract [address], [symbol], [decimals], [name], logo and where it came from
 * ([source], one of [SplTokenSource]). */
@Entity(primaryKeys = ["chainName", "chainId", "address"])
data class SplToken(
    @ColumnInfo(collate = ColumnInfo.NOCASE) var chainName: String,
    var chainId: Long,
    var address: String,
    var symbol: String?,
    var decimals: Int,
    var name: String?,
    var logoURI: String?,
    var source: Int = 0,
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor order used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chainName)
        parcel.writeLong(chainId)
        parcel.writeString(address)
        parcel.writeString(symbol)
        parcel.writeInt(decimals)
        parcel.writeString(name)
        parcel.writeString(logoURI)
        parcel.writeInt(source)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SplToken> {
            // chainName and address are non-null, hence the !!. A parcel with null in their place
            // throws here.
            override fun createFromParcel(parcel: Parcel) = SplToken(
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString(),
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
            )

            // Gives Android the typed array it needs to unparcel lists and arrays of SplToken.
            override fun newArray(size: Int) = arrayOfNulls<SplToken>(size)
        }
    }
}
