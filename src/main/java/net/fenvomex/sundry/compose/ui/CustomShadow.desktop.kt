/*
 * Draws a colored, optionally blurred rounded rectangle behind the modified content as a shadow on
 * desktop, using a Skia blur mask filter on the underlying paint. The rectangle grows by spread on
 * every side, and its left and top edges also move by the offsets.
 */
package net.fenvomex.sundry.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter

actual fun Modifier.customShadow(
    color: Color,
    borderRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Float,
): Modifier = drawBehind {
        val canvas = drawContext.canvas
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()

        // spread is a plain Float read as dp. At density 2, spread 4 becomes 8 px, so the box
        // reaches 8 px past each edge.
        val spreadPx = spread.dp.toPx()

        val paddingLeft = 0f - spreadPx
        val paddingTop = 0f - spreadPx
        val paddingRight = 0f + spreadPx
        val paddingBottom = 0f + spreadPx

        // The offsets move only the left and top edges; the right and bottom edges come from the
        // content size plus spread.
        val leftPixel = offsetX.toPx() + paddingLeft
        val topPixel = offsetY.toPx() + paddingTop
        val rightPixel = this.size.width + paddingRight
        val bottomPixel = this.size.height + paddingBottom

        // A blur is added only for a nonzero radius. At 0 dp the rectangle keeps hard edges.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter =
                MaskFilter.makeBlur(FilterBlurMode.NORMAL, blurRadius.toPx(), false)
        }

        frameworkPaint.color = color.toArgb()

        canvas.drawRoundRect(
            leftPixel,
            topPixel,
            rightPixel,
            bottomPixel,
            borderRadius.toPx(),
            borderRadius.toPx(),
            paint,
        )
}
