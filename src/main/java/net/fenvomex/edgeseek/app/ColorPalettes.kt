package net.fenvomex.edgeseek.app

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val darkColorPalette: ColorScheme = darkColorScheme()

/** Dark, on a pure black background and surface. */
val blackColorPalette: ColorScheme = darkColorScheme(background = Color.Black, surface = Color.Black)

val lightColorPalette: ColorScheme = lightColorScheme()

/** Light, on a pure white background and surface. */
val whiteColorPalette: ColorScheme = lightColorScheme(background = Color.White, surface = Color.White)
