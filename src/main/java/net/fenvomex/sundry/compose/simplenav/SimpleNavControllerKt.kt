package net.fenvomex.sundry.compose.simplenav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/**
 * Reading this recomposes the caller whenever the controller's state changes.
 */
val <T> SimpleNavController<T> .current: T?
    @Composable
    get() = state.collectAsState().value.route
