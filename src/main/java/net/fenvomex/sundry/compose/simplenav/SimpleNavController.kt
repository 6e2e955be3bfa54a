/*
 * Defines a navigator contract: a mutable flow of states exposing the current route, a serializer
 * for those states, and push, back and forward moves.
 */
package net.fenvomex.sundry.compose.simplenav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

interface SimpleNavController<T> {
    val state: MutableStateFlow<out State<T>>

    val stateSerializer: KSerializer<out State<T>>

    fun push(route: T): Boolean

    fun back(): Boolean

    fun forward(): Boolean

    interface State<out T> {
        val route: T?
    }
}

/**
 * Reading it inside composition subscribes to the flow.
 */
val <T> SimpleNavController<T>.current: T?
    @Composable
    get() = state.collectAsState().value.route
