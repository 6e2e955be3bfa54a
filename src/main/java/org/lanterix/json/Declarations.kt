package org.lanterix.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * An empty [JsonObject].
 */
private val EMPTY_JSON_OBJECT: JsonObject = JsonObject(emptyMap())

/**
 * An empty [JsonArray].
 */
private val EMPTY_JSON_ARRAY: JsonArray = JsonArray(emptyList())

/**
 * Creates an empty [JsonObject].
 */
public fun JsonObject(): JsonObject = EMPTY_JSON_OBJECT

/**
 * Creates an empty [JsonArray].
 */
public fun JsonArray(): JsonArray = EMPTY_JSON_ARRAY

/**
 * Create a [JsonObject].
 */
public inline fun JsonObject(
    block: MutableMap<String, JsonElement>.() -> Unit
): JsonObject =
    buildMap<String, JsonElement>(block).let(::JsonObject)

/**
 * Create a [JsonArray].
 */
public inline fun JsonArray(
    block: MutableList<JsonElement>.() -> Unit
): JsonArray =
    buildList<JsonElement>(block).let(::JsonArray)
