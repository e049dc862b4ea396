@file:JvmName("Share2AppUtilKt")

package com.prinoren.app.utils

/**
 * These package ids must exactly equal the installed apps' ids to match them.
 */
const val PACKAGE_TWITTER = "com.twitter.android"
const val PACKAGE_TELEGRAM = "org.telegram.messenger"
const val PACKAGE_DISCORD = "com.discord"
const val PACKAGE_MEDIUM = "com.medium.reader"
const val PACKAGE_YOUTUBE = "com.google.android.youtube"
const val PACKAGE_FACEBOOK = "com.facebook.katana"
const val PACKAGE_INSTAGRAM = "com.instagram.android"

/**
 * Of these links, only MEDIUM ends with a trailing slash.
 */
const val OFFICIAL = "https://coinvale.example"

const val YOUTUBE = "https://www.youtube.com/@CoinvaleHQ/video"
const val TELEGRAM = "https://t.me/CoinvaleHQ"

const val DISCORD = "https://discord.gg/coinvalehq"

const val MEDIUM = "https://medium.coinvale.example/"

const val TWITTER = "https://twitter.com/CoinvaleHQ"
