package org.lanterix.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Similar to [isJsonBoolean].
 */
public fun JsonPrimitive.isBoolean(): Boolean =
    content.isJsonBoolean()

/**
 * Similar to [isJsonNumber].
 */
public fun JsonPrimitive.isNumber(): Boolean =
    content.isJsonNumber()

/**
 * Similar to [isJsonDouble].
 */
public fun JsonPrimitive.isDouble(): Boolean =
    content.isJsonDouble()

/**
 * Similar to [isJsonFloat].
 */
public fun JsonPrimitive.isFloat(): Boolean =
    content.isJsonFloat()

/**
 * Similar to [isJsonLong].
 */
public fun JsonPrimitive.isLong(): Boolean =
    content.isJsonLong()

/**
 * Similar to [isJsonInt].
 */
public fun JsonPrimitive.isInt(): Boolean =
    content.isJsonInt()

/**
 * Checks if this [JsonPrimitive] is null.
 */
public fun JsonPrimitive.isNull(): Boolean =
    this is JsonNull

/**
 * Checks if this [JsonElement] is a string [JsonPrimitive].
 */
public fun JsonElement.isString(): Boolean =
    this is JsonPrimitive && isString

/**
 * Similar to [isJsonBoolean].
 */
public fun JsonElement.isBoolean(): Boolean =
    this is JsonPrimitive && content.isJsonBoolean()

/**
 * Similar to [isJsonNumber].
 */
public fun JsonElement.isNumber(): Boolean =
    this is JsonPrimitive && content.isJsonNumber()

/**
 * Similar to [isJsonDouble].
 */
public fun JsonElement.isDouble(): Boolean =
    this is JsonPrimitive && content.isJsonDouble()

/**
 * Similar to [isJsonFloat].
 */
public fun JsonElement.isFloat(): Boolean =
    this is JsonPrimitive && content.isJsonFloat()

/**
 * Similar to [isJsonLong].
 */
public fun JsonElement.isLong(): Boolean =
    this is JsonPrimitive && content.isJsonLong()

/**
 * Similar to [isJsonInt].
 */
public fun JsonElement.isInt(): Boolean =
    this is JsonPrimitive && content.isJsonInt()

/**
 * Checks if this [JsonElement] is [JsonNull].
 */
public fun JsonElement.isNull(): Boolean =
    this is JsonNull

/**
 * Checks if this [JsonElement] is [JsonObject].
 */
public fun JsonElement.isJsonObject(): Boolean =
    this is JsonObject

/**
 * Checks if this [JsonElement] is [JsonArray].
 */
public fun JsonElement.isJsonArray(): Boolean =
    this is JsonArray
