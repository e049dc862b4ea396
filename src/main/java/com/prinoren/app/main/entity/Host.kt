/*
 * Holds three endpoint strings, each set once by the only constructor and read-only afterwards.
 */
package com.prinoren.app.main.entity

class Host{
    /**
     * http terminal
     */
    val http: String
    val futures: String

    /**
     * io terminal
     */
    val io: String

    constructor(http: String, futures: String, io: String) {
        this.http = http
        this.futures = futures
        this.io = io
    }
}
