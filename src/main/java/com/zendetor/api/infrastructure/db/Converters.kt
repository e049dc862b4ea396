/*
 * Room type converters for columns SQLite can't hold natively. Each pair turns a value into text
 * and back, and a null gives null in both directions.
 */
package com.zendetor.api.infrastructure.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zendetor.api.infrastructure.db.table.DeserializedData
import com.zendetor.api.infrastructure.db.table.SolNftData
import com.zendetor.api.infrastructure.db.table.TransInfoData
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import java.math.BigInteger

/** How the tables' non-SQL columns are stored: big integers as decimal text, lists and nested data as JSON. */
class Converters {
    /**
     * One Gson instance serves every converter.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromBigInteger(value: BigInteger?): String? = value?.toString()

    @TypeConverter
    fun toBigInteger(value: String?): BigInteger? = value?.let { BigInteger(it) }

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromTransInfoData(value: TransInfoData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toTransInfoData(value: String?): TransInfoData? = value?.let { gson.fromJson(it, TransInfoData::class.java) }

    @TypeConverter
    fun fromDeserializedData(value: DeserializedData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toDeserializedData(value: String?): DeserializedData? = value?.let { gson.fromJson(it, DeserializedData::class.java) }

    @TypeConverter
    fun fromNFTData(value: NFTData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toNFTData(value: String?): NFTData? = value?.let { gson.fromJson(it, NFTData::class.java) }

    @TypeConverter
    fun fromSolNftData(value: SolNftData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toSolNftData(value: String?): SolNftData? = value?.let { gson.fromJson(it, SolNftData::class.java) }
}
