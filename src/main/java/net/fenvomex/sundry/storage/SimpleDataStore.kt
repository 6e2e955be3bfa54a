package net.fenvomex.sundry.storage

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds state in memory only; data emits each replaced value.
 */
class SimpleDataStore<T : Any>(initial: T) {
    val data = MutableStateFlow(initial)
}
