/*
 * Opens the desktop window titled EdgeSeek and wraps an empty full-size Surface in UniTheme.
 * UniTheme gets a Local that is made before the application block.
 */
package net.fenvomex.edgeseek.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import net.fenvomex.edgeseek.app.components.wrapper.UniTheme

fun main() {
    // Made outside the composable application block, so recomposition never makes a second Local.
    val local = Local()
    application {
        Window(onCloseRequest = ::exitApplication, title = "EdgeSeek") {
            UniTheme(local) {
                Surface(Modifier.fillMaxSize()) {}
            }
        }
    }
}
