package net.fenvomex.sundry.compose.adaptive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Receiver of [AdaptiveVerticalGrid]'s content: each [item] takes [columnSpan] columns of a row.
 * A null [horizontalAlignment] lets the grid pick one.
 */
interface AdaptiveGridScope {
  fun item(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal? = null,
    columnSpan: Int = 1,
    disablePadding: Boolean = false,
    shrink: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
  )
}
