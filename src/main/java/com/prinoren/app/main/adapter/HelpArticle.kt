package com.prinoren.app.main.adapter

/**
 * Holds a help entry's title string id, icon drawable id and type code.
 */
class HelpArticle(
    val title: Int,
    val icon: Int,
    val type: Int
)
