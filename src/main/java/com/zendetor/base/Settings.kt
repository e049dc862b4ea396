package com.zendetor.base

import java.util.Locale

enum class ThemeEnum(val value: String) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark"),
}

/** Languages the wallet screens offer: [value] is the language's own name. */
enum class LanguageEnum(val value: String, val locale: Locale?) {
    EN("English", Locale.ENGLISH),
    ZH_HANS("简体中文", Locale.SIMPLIFIED_CHINESE),
    ZH_HANT("繁體中文", Locale.TRADITIONAL_CHINESE),
    JA("日本語", Locale.JAPANESE),
    KO("한국어", Locale.KOREAN),
}

/** Fiat currencies prices are shown in: [value] is the code price services take. */
enum class CurrencyEnum(val value: String, val symbol: String) {
    USD("usd", "$"),
    CNY("cny", "¥"),
    JPY("jpy", "¥"),
    HKD("hkd", "HK$"),
    INR("inr", "₹"),
    KRW("krw", "₩"),
}
