package com.prinoren.app.chat.adapter

/**
 * Top-level tags, usable across the package without a class prefix.
 */
const val AUDIO = "audio"
const val VIDEO = "video"
