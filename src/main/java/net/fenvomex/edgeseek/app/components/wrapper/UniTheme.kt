/*
 * Wraps content in a MaterialTheme whose color scheme follows the "ui.colors" entry read from
 * local.dataStore. The entry is decoded as a JSON string; until a usable one arrives, the value
 * "system" applies, which follows the device's dark mode. Shapes and the body text style are
 * fixed.
 */
package net.fenvomex.edgeseek.app.components.wrapper

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import net.fenvomex.edgeseek.app.Local
import net.fenvomex.edgeseek.app.blackColorPalette
import net.fenvomex.edgeseek.app.darkColorPalette
import net.fenvomex.edgeseek.app.lightColorPalette
import net.fenvomex.edgeseek.app.whiteColorPalette

@Composable
fun UniTheme(local: Local, content: @Composable () -> Unit) {
    // produceState starts at "system" and restarts its collector when local changes; each new
    // distinct string becomes the state value and recomposes the theme.
    val uiColors by produceState("system", local) {
        // Because of filterNotNull, a later missing or undecodable entry leaves the last valid
        // choice in place rather than returning to "system".
        local.dataStore.data
            .map { data ->
                // values that are missing or not strings yield null
                data["ui.colors"]?.let { element ->
                    try {
                        Json.decodeFromJsonElement<String>(element)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            }
            .filterNotNull().distinctUntilChanged()
            .collect { value = it }
    }

    // Any unrecognised string, "system" included, falls back to the device setting; for example
    // "sepia" on a device in dark mode gives darkColorPalette.
    val colorScheme = when (uiColors) {
        "dark" -> darkColorPalette
        "black" -> blackColorPalette
        "light" -> lightColorPalette
        "white" -> whiteColorPalette
        else -> when (isSystemInDarkTheme()) {
            true -> darkColorPalette
            false -> lightColorPalette
        }
    }

    // Only bodyLarge is set here, so the other text styles keep the Material defaults.
    val typography = Typography(
        bodyLarge = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
        )
    )

    // Small and medium shapes get 10dp rounded corners, while large shapes are square.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = Shapes(
            small = RoundedCornerShape(10.dp),
            medium = RoundedCornerShape(10.dp),
            large = RoundedCornerShape(0.dp),
        ),
        typography = typography,
        content = content,
    )
}
