package com.zendetor.api.infrastructure.db.table

import androidx.room.Entity

/** One stored setting or history entry: [key] within a KVType [type], its [value] and when it was written. */
@Entity(primaryKeys = ["type", "key"])
data class KeyValue(
    val type: String,
    val key: String,
    val updateTime: Long,
    val value: String = "",
)
