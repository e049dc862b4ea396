package com.zendetor.base.model

enum class LoginType(val value: String) {
    JWT("jwt"),
    EMAIL("email"),
    PHONE("phone"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    APPLE("apple"),
    DISCORD("discord"),
    GITHUB("github"),
    TWITCH("twitch"),
    MICROSOFT("microsoft"),
    LINKEDIN("linkedin"),
}

/** Sign-in methods a login page may offer, as bit flags; [ALL] offers every one. */
enum class SupportAuthType(val value: Int) {
    NONE(0),
    APPLE(1),
    GOOGLE(1 shl 1),
    FACEBOOK(1 shl 2),
    TWITTER(1 shl 3),
    DISCORD(1 shl 4),
    GITHUB(1 shl 5),
    TWITCH(1 shl 6),
    MICROSOFT(1 shl 7),
    LINKEDIN(1 shl 8),
    PHONE(1 shl 9),
    EMAIL(1 shl 10),
    ALL((1 shl 11) - 1),
}

/** A message the user signs while logging in. */
data class LoginAuthorization(val message: String?, val uniq: Boolean = false)

data class SecurityAccountResp(val securityAccount: SecurityAccount)
