/*
 * Tests the entry point and the theme. The first test runs main on a background thread and polls
 * AWT frames until the window appears. The second renders UniTheme with a fresh Local and writes
 * values under "ui.colors" in its data store. It then checks which palette, shapes and body text
 * size MaterialTheme provides.
 */
package net.fenvomex.edgeseek.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.awt.Frame
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import net.fenvomex.edgeseek.app.components.wrapper.UniTheme
import net.fenvomex.sundry.storage.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

class EdgeSeekTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun startOpensTheWindow() {
        // Daemon, so the thread holding the window loop doesn't keep the JVM alive once the tests
        // end.
        thread(isDaemon = true) { main() }
        // Polls every 100 ms for up to 60 seconds for a showing frame with the title that main
        // sets.
        val deadline = System.currentTimeMillis() + 60_000
        var window: Frame? = null
        while (window == null && System.currentTimeMillis() < deadline) {
            window = Frame.getFrames().firstOrNull { it.isShowing && it.title == "EdgeSeek" }
            Thread.sleep(100)
        }
        assertNotNull("no EdgeSeek window", window)
    }

    @Test
    fun themeFollowsUiColors() {
        val local = Local()
        lateinit var scheme: ColorScheme
        lateinit var shapes: Shapes
        // Holds the palette the host's dark or light setting picks, so the test passes on either
        // kind of host.
        var systemScheme: ColorScheme? = null
        var bodySize = 0.sp
        rule.setContent {
            UniTheme(local) {
                scheme = MaterialTheme.colorScheme
                shapes = MaterialTheme.shapes
                bodySize = MaterialTheme.typography.bodyLarge.fontSize
                systemScheme = if (isSystemInDarkTheme()) darkColorPalette else lightColorPalette
            }
        }
        // Writes the key through the data store, then waits for idle so the theme recomposes
        // before the next assert reads scheme.
        fun uiColors(value: JsonElement) {
            local.dataStore.edit { put("ui.colors", value) }
            rule.waitForIdle()
        }

        rule.waitForIdle()
        // With no "ui.colors" stored, the theme is expected to give the same palette instance the
        // system setting picks.
        assertSame(systemScheme, scheme)
        assertEquals(RoundedCornerShape(10.dp), shapes.small)
        assertEquals(RoundedCornerShape(10.dp), shapes.medium)
        assertEquals(RoundedCornerShape(0.dp), shapes.large)
        assertEquals(16.sp, bodySize)

        uiColors(JsonPrimitive("dark"))
        assertSame(darkColorPalette, scheme)
        uiColors(JsonPrimitive("light"))
        assertSame(lightColorPalette, scheme)
        uiColors(JsonPrimitive("white"))
        assertSame(whiteColorPalette, scheme)
        // A number under "ui.colors" is expected to leave the white palette from the step before
        // in place.
        uiColors(JsonPrimitive(3))
        assertSame(whiteColorPalette, scheme)
        uiColors(JsonPrimitive("black"))
        assertSame(blackColorPalette, scheme)
        // An unknown name is expected to fall back to the system palette, not to keep black.
        uiColors(JsonPrimitive("sepia"))
        assertSame(systemScheme, scheme)
    }
}
