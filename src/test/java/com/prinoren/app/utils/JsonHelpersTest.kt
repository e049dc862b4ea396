/*
 * Checks that FastJsonUtils maps JSON text onto Host beans by key name. An array becomes a list in
 * source order, and an object becomes one bean.
 */
package com.prinoren.app.utils

import com.prinoren.app.main.entity.Host
import org.junit.Assert.assertEquals
import org.junit.Test

/** The JSON helpers that turn server and cached text into beans. */
class JsonHelpersTest {

    @Test
    fun arrayBecomesBeansOfTheClass() {
        val json = """[{"http":"https://a.example","futures":"wss://f.a.example","io":"wss://io.a.example"},
            {"http":"https://b.example","futures":"wss://f.b.example","io":"wss://io.b.example"}]"""
        val hosts = FastJsonUtils.getJsonToList(json, Host::class.java)
        assertEquals(listOf("https://a.example", "https://b.example"), hosts.map { it.http })
        assertEquals("wss://io.b.example", hosts[1].io)
    }

    @Test
    fun objectBecomesABeanAndUnknownFieldsAreIgnored() {
        // Host has no field for the "extra" key. The test passes only if parsing ignores that key
        // rather than failing on it.
        val host = FastJsonUtils.getJsonToBean(
            """{"http":"https://a.example","futures":"wss://f.a.example","io":"wss://io.a.example","extra":1}""",
            Host::class.java
        )
        assertEquals("wss://f.a.example", host.futures)
    }
}
