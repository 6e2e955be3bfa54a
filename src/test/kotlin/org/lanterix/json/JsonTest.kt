/*
 * Tests the JSON builders and the type checks on parsed elements. Each check result becomes one
 * digit of a ten-digit string. For a primitive, the first seven checks must agree with the
 * primitive versions.
 */
package org.lanterix.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonTest {
    @Test
    fun builders() {
        assertTrue(JsonObject().isEmpty())
        assertTrue(JsonArray().isEmpty())
        assertEquals(
            kotlinx.serialization.json.JsonObject(mapOf("a" to JsonPrimitive(1))),
            JsonObject { put("a", JsonPrimitive(1)) },
        )
        assertEquals(
            kotlinx.serialization.json.JsonArray(listOf(JsonPrimitive(1), JsonNull)),
            JsonArray { add(JsonPrimitive(1)); add(JsonNull) },
        )
    }

    /** The flags of the [JsonElement] checks, after asserting that the [JsonPrimitive] ones agree. */
    private fun checks(element: JsonElement): String {
        val flags = with(element) {
            listOf(isBoolean(), isNumber(), isDouble(), isFloat(), isLong(), isInt(), isNull(),
                isString(), isJsonObject(), isJsonArray())
        }
        (element as? JsonPrimitive)?.run {
            assertEquals(flags.take(7), listOf(isBoolean(), isNumber(), isDouble(), isFloat(), isLong(), isInt(), isNull()))
        }
        return flags.joinToString("") { if (it) "1" else "0" }
    }

    @Test
    fun typeChecks() {
        fun checks(json: String) = checks(Json.parseToJsonElement(json))
        // boolean, number, double, float, long, int, null, string, object, array
        assertEquals("1000000000", checks("true"))
        assertEquals("0111110000", checks("-7"))
        // This is 2^40, too large for Int but within Long.
        assertEquals("0111100000", checks("1099511627776"))
        // The value is the whole number -1500, yet the test expects long and int to be false for
        // this text.
        assertEquals("0111000000", checks("-1.5e3"))
        // Above the largest finite Float, so float is false while double holds it.
        assertEquals("0110000000", checks("3.4E39"))
        // Overflows Double too, so only the number flag stays set.
        assertEquals("0100000000", checks("1e400"))
        assertEquals("0000000100", checks("\"text\""))
        // Quoted text is expected to count only as a string, even when its content looks numeric.
        assertEquals("0000000100", checks("\"01\""))
        assertEquals("0000000100", checks("\"1.\""))
        assertEquals("0000001000", checks("null"))
        assertEquals("0000000010", checks("{}"))
        assertEquals("0000000001", checks("[1]"))
    }
}
