package com.zendetor.api.infrastructure.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A named entry of the address book: the [address], its [name], a shown [description] and the [chains] it is kept for. */
@Entity
data class AddressBookInfo(
    var name: String,
    @PrimaryKey var address: String,
    var description: String,
    var chains: List<String>,
)
