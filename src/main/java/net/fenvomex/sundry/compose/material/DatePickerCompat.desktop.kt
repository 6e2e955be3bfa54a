/*
 * Builds desktop dialog properties whose scrim uses the caller's given color.
 */
package net.fenvomex.sundry.compose.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

actual fun createDialogProperties(scrimColor: Color) = DialogProperties(scrimColor = scrimColor)
