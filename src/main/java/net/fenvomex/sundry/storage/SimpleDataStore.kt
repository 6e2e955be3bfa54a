/*
 * Holds one value in a StateFlow. For JsonObject stores, edit swaps in an edited copy, and select
 * maps the flow to one key's decoded value.
 */
package net.fenvomex.sundry.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

class SimpleDataStore<T : Any>(initial: T) {
    val data = MutableStateFlow(initial)
}

fun SimpleDataStore<JsonObject>.edit(block: MutableMap<String, JsonElement>.() -> Unit) {
    // Entries are copied into a new map before block runs, so the old object is left as it was.
    // update may call this lambda more than once.
    data.update { current ->
        buildMap {
            putAll(current)
            block()
        }.let(::JsonObject)
    }
}

inline fun <reified T> SimpleDataStore<JsonObject>.select(
    key: String,
    json: Json = Json,
): Flow<T?> {
    return data.map {
        safeSerialTryOrNull {
            // A missing key returns null from the map lambda and skips decoding.
            json.decodeFromJsonElement<T>(it[key] ?: return@map null)
        }
    }
}

inline fun <R> safeSerialTryOrNull(action: () -> R): R? {
    return try {
        action()
    } catch (e: IllegalArgumentException) {
        // values that fail to decode are treated as absent
        null
    }
}
