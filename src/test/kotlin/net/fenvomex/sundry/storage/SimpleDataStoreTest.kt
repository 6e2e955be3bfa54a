/*
 * Edits an in-memory SimpleDataStore and reads keys back through select flows, taking the first
 * value each flow emits.
 */
package net.fenvomex.sundry.storage

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.lanterix.json.JsonObject

class SimpleDataStoreTest {
    @Test
    fun editThenSelect() = runBlocking {
        val store = SimpleDataStore(JsonObject())
        store.edit {
            put("count", JsonPrimitive(3))
            put("name", JsonPrimitive("x"))
        }
        assertEquals(3, store.select<Int>("count").first())
        assertEquals("x", store.select<String>("name").first())
        // A missing key and a value of another type both come back as null rather than as an
        // error.
        assertNull(store.select<Int>("missing").first())
        assertNull(store.select<Int>("name").first())

        // Removing one key leaves the other keys as they were.
        store.edit { remove("count") }
        assertNull(store.select<Int>("count").first())
        assertEquals("x", store.select<String>("name").first())
    }
}
