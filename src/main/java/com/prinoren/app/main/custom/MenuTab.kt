/*
 * Holds separate day and night image ids, a title id and an optional text.
 */
package com.prinoren.app.main.custom

class MenuTab(val dayImage: Int, val nightImage: Int, val title: Int, val text: String = "")
