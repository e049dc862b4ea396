package com.prinoren.app.main

/**
 * Top-level constants, reachable without any class instance.
 */
const val TYPE_HEAD = "type_head"
const val TYPE_NAME = "type_name"
