package net.fenvomex.sundry.compose.util

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher for IO work on this platform.
 */
expect val platformIODispatcher: CoroutineDispatcher
