package com.zendetor.api.infrastructure.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigInteger

/** How the tables' non-SQL columns are stored: big integers as decimal text, lists as JSON. */
class Converters {
    @TypeConverter
    fun fromBigInteger(value: BigInteger?): String? = value?.toString()

    @TypeConverter
    fun toBigInteger(value: String?): BigInteger? = value?.let { BigInteger(it) }

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
