package com.zendetor.base

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** [mode] is the night mode AppCompat applies for the theme. */
enum class ThemeEnum(val value: String, val mode: Int) {
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES),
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
