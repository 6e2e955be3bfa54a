/*
 * Supplies the shared IO dispatcher as this platform's IO dispatcher.
 */
package net.fenvomex.sundry.compose.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

actual val platformIODispatcher: CoroutineDispatcher
    get() = Dispatchers.IO
