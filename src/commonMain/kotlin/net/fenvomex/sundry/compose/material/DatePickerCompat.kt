package net.fenvomex.sundry.compose.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog properties for the platform, carrying [scrimColor] where the platform has a scrim.
 */
expect fun createDialogProperties(scrimColor: Color): DialogProperties
