package com.zendetor.network.service

/** The redirectType a sign-in page answers with when it closes. */
enum class RedirectType(val value: String) {
    login("login"),
    logout("logout"),
}
