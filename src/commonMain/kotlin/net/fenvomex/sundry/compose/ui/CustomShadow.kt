package net.fenvomex.sundry.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a rounded shadow of [color] behind the content, blurred by [blurRadius], moved by
 * [offsetX] and [offsetY] and grown by [spread] dp.
 */
expect fun Modifier.customShadow(
    color: Color,
    borderRadius: Dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Float = 0f,
): Modifier
