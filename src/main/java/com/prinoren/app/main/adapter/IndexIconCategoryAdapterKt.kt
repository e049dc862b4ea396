@file:JvmName("IndexIconCategoryAdapterKt")

package com.prinoren.app.main.adapter

/**
 * Avatar and user id for the official support chat, used by both paths that open it.
 */
const val OFFICIAL_AVATAR =
    "https://cdn.example/prod/idCard/2022/08/03/47eb735df9d1446da30cd64fb191447c.jpg"
const val OFFICIAL_ID = "61b024b2adba1"
