/*
 * Holds an image resource id, a URL and an optional package name.
 */
package com.prinoren.app.main.custom

class Media(val image: Int, val url: String, val packageName: String = "")
