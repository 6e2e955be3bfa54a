package net.fenvomex.sundry.compose.simplenav

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

interface SimpleNavController<T> {
    /**
     * Mutable so implementations can update it and composables can collect it.
     */
    val state: MutableStateFlow<out State<T>>

    val stateSerializer: KSerializer<out State<T>>

    fun push(route: T): Boolean

    fun back(): Boolean

    fun forward(): Boolean

    interface State<out T> {
        val route: T?
    }
}
