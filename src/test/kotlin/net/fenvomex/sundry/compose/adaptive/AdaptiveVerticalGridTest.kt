/*
 * Checks how AdaptiveVerticalGrid places items into rows. Each test gives the grid a fixed width,
 * 100 dp as the first argument and a range for the column count. It then compares the tagged
 * items' bounds to see which share a row and where each starts.
 */
package net.fenvomex.sundry.compose.adaptive

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class AdaptiveVerticalGridTest {
  @get:Rule
  val rule = createComposeRule()

  /**
   * Each item is a 20 dp tall spacer tagged with its index, so top shows its row and left shows
   * its place in the row.
   */
  private fun grid(width: Dp, nColumnIn: IntRange, spans: List<Int>) = rule.setContent {
    AdaptiveVerticalGrid(100.dp, Modifier.width(width), nColumnIn) {
      spans.forEachIndexed { index, span ->
        item(Modifier.testTag("$index"), columnSpan = span) { Spacer(Modifier.height(20.dp)) }
      }
    }
  }

  private fun top(index: Int) = rule.onNodeWithTag("$index").getBoundsInRoot().top

  private fun left(index: Int) = rule.onNodeWithTag("$index").getBoundsInRoot().left

  @Test
  fun itemsFillRowsOfRoundedColumnCount() {
    // 360 / 100 rounds to 4 columns: [0 1 2(span 2)] [3(span 3)] [4(span 2), which does not fit after 3]
    grid(360.dp, 0..Int.MAX_VALUE, listOf(1, 1, 2, 3, 2))
    assertEquals(top(0), top(1))
    assertEquals(top(0), top(2))
    assertTrue(left(0) < left(1) && left(1) < left(2))
    assertTrue(top(3) > top(0))
    assertTrue(top(4) > top(3))
    // Item 4 starts a new row at the same left edge as item 3.
    assertEquals(left(3), left(4))
    // the filler takes the one column that item 3's span leaves
    assertEquals(270.dp, rule.onNodeWithTag("3").getBoundsInRoot().let { it.right - it.left })
  }

  @Test
  fun columnCountIsAtLeastOne() {
    // 40 / 100 would round to 0 columns, and the test expects one column, so each item takes its
    // own row.
    grid(40.dp, 0..Int.MAX_VALUE, listOf(1, 1))
    assertTrue(top(1) > top(0))
  }

  @Test
  fun columnCountIsClampedIntoRange() {
    // 360 / 100 rounds to 4, which the range 1..2 clamps to 2, so the third item wraps to a second
    // row.
    grid(360.dp, 1..2, listOf(1, 1, 1))
    assertEquals(top(0), top(1))
    assertTrue(top(2) > top(1))
  }
}
