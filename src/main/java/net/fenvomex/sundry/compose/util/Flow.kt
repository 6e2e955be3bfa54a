/*
 * Bridges coroutine flows into Compose. The composable collects a flow in a LaunchedEffect that
 * restarts when the flow or block changes. The extensions mirror a flow into State by collecting
 * in a scope the caller gives.
 */
package net.fenvomex.sundry.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun <T> SubscribeEffect(
  flow: Flow<T>,
  block: suspend (T) -> Unit,
) {
  LaunchedEffect(flow, block) {
    launch { flow.collect(block) }
  }
}

/**
 * The state starts from the current value, so readers see data before the first emission arrives.
 */
fun <T> StateFlow<T>.collectAsStateIn(coroutineScope: CoroutineScope): State<T> {
  val state = mutableStateOf(value)
  this.onEach { state.value = it }.launchIn(coroutineScope)
  return state
}

/**
 * T : R lets a flow start from a wider initial value, such as null for a non-null flow.
 */
fun <T : R, R> Flow<T>.collectAsStateIn(
  coroutineScope: CoroutineScope,
  initial: R,
): State<R> {
  val state = mutableStateOf(initial)
  this.onEach { state.value = it }.launchIn(coroutineScope)
  return state
}
