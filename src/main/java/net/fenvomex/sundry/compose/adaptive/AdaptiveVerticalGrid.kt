/*
 * Lays out the items declared in content as rows, with the number of columns chosen from the
 * available width. Running content against an anonymous AdaptiveGridScope only records each item's
 * span and a deferred composable. The rows are then packed greedily from that list. Each recorded
 * composable is invoked with its row's item count, which decides its weight and alignment. A
 * weighted empty Box can fill a row's unused columns so that partial rows keep the same column
 * widths.
 */
package net.fenvomex.sundry.compose.adaptive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * divide the available width into columns of [minColumnWidth] and set each row height
 * to the min height of its columns.
 */
@Composable
fun AdaptiveVerticalGrid(
  minColumnWidth: Dp,
  modifier: Modifier = Modifier,
  nColumnIn: IntRange = 0..Int.MAX_VALUE,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
  mergeWithEmptyColumns: Boolean = true,
  content: AdaptiveGridScope.() -> Unit,
) {
  BoxWithConstraints(modifier) {
    // Each entry pairs an item's column span with a composable that is rendered only after the row
    // it lands in, and that row's size, are known.
    val items = mutableListOf<Pair<Int, @Composable RowScope.(Int) -> Unit>>()

    object : AdaptiveGridScope {
      override fun item(
        modifier: Modifier,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal?,
        columnSpan: Int,
        disablePadding: Boolean,
        shrink: Boolean,
        content: @Composable ColumnScope.() -> Unit,
      ) {
        items.add(columnSpan to { rowSize ->
          var itemModifier = if (!disablePadding) Modifier.padding(contentPadding) else Modifier
          // Weighting by span makes a span-2 item twice as wide as a span-1 item in the same row,
          // while shrink leaves the item at its own width.
          itemModifier = if (!shrink) itemModifier.weight(columnSpan.toFloat()) else itemModifier
          // A lone item always carries a weight, so it takes the row's free width even when shrink
          // is set.
          itemModifier = if (rowSize == 1) itemModifier.weight(1f) else itemModifier
          val finalModifier = itemModifier then modifier
          // lone items are centered unless an alignment was given
          val alignment = horizontalAlignment
            ?: if (rowSize == 1) Alignment.CenterHorizontally else Alignment.Start
          Column(finalModifier, verticalArrangement, alignment) {
            content()
          }
        })
      }
    }.content()

    // A list iterator is used because previous() lets an item that does not fit be returned to the
    // list for the next row.
    val itemsIterator = items.listIterator()

    // The count is rounded rather than floored, so 360dp over 100dp gives 3.6, which becomes 4
    // columns of about 90dp each, narrower than minColumnWidth.
    val nColumn = (maxWidth / minColumnWidth)
      .roundToInt()
      .coerceAtLeast(1)
      .coerceIn(nColumnIn)

    Column(Modifier, verticalArrangement, horizontalAlignment) {
      while (itemsIterator.hasNext()) {
        var usedColumns = 0
        val row = buildList {
          while (usedColumns < nColumn) {
            if (!itemsIterator.hasNext())
              break

            val node = itemsIterator.next()

            // elements with span more than the remaining columns
            // are moved to a new row, thus we undo
            if (usedColumns != 0 && node.first > (nColumn - usedColumns)) {
              // Items are only pushed back when the row already holds something, so an item wider
              // than nColumn still gets a row of its own. With 3 columns, spans of 2 and 2 form
              // two rows.
              itemsIterator.previous()
              break
            }

            usedColumns += node.first
            add(node.second)
          }
        }

        // Sizing a row to its minimum intrinsic height lets several items settle on one shared
        // height.
        val rowModifier = if (row.size > 1) Modifier.height(IntrinsicSize.Min) else Modifier
        Row(rowModifier, horizontalArrangement, Alignment.Top) {
          for (rowNode in row) {
            rowNode(row.size)
          }

          if (mergeWithEmptyColumns) {
            // With 4 columns and a span-3 item this is 1, so the Box keeps that item at three
            // quarters of the width. For an oversized item it goes negative and no Box is added.
            val emptyColumns = nColumn - usedColumns

            // weight must be greater than zero
            if (emptyColumns > 0)
              Box(Modifier.weight(emptyColumns.toFloat()).padding(contentPadding))
          }
        }
      }
    }
  }
}
