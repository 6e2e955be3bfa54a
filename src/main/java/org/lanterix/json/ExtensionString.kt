package org.lanterix.json

/**
 * A number as JSON writes it: an optional minus, an integer part without leading zeros, an
 * optional fraction and an optional exponent.
 */
private val JSON_NUMBER: Regex = Regex("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")

/**
 * Checks if this [String] is a JSON boolean, `true` or `false`.
 */
public fun String.isJsonBoolean(): Boolean =
    this == "true" || this == "false"

/**
 * Checks if this [String] is a JSON number.
 */
public fun String.isJsonNumber(): Boolean =
    JSON_NUMBER.matches(this)

/**
 * Checks if this [String] is a JSON number that a finite [Double] can hold.
 */
public fun String.isJsonDouble(): Boolean =
    isJsonNumber() && toDouble().isFinite()

/**
 * Checks if this [String] is a JSON number that a finite [Float] can hold.
 */
public fun String.isJsonFloat(): Boolean =
    isJsonNumber() && toFloat().isFinite()

/**
 * Checks if this [String] is a whole JSON number in the range of [Long].
 */
public fun String.isJsonLong(): Boolean =
    isJsonNumber() && toLongOrNull() != null

/**
 * Checks if this [String] is a whole JSON number in the range of [Int].
 */
public fun String.isJsonInt(): Boolean =
    isJsonNumber() && toIntOrNull() != null
