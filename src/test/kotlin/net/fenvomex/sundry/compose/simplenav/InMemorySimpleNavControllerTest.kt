/*
 * Runs an in-memory navigation controller through push, back and forward while a composition reads
 * current. It then encodes the state with the controller's own serializer and builds a new
 * controller from the decoded copy.
 */
package net.fenvomex.sundry.compose.simplenav

import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class InMemorySimpleNavControllerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun pushBackForwardAndRestore() {
        val nav = InMemorySimpleNavController<String>()
        var shown: String? = "none yet"
        rule.setContent { shown = nav.current }
        rule.waitForIdle()
        assertNull(shown)

        assertTrue(nav.push("a"))
        // A second push of "a" right after the first returns false.
        assertFalse(nav.push("a"))
        assertTrue(nav.push("b"))
        rule.waitForIdle()
        assertEquals("b", shown)

        assertTrue(nav.back())
        assertTrue(nav.back())
        // Going back past the first entry leaves no route, so current is null, and one more back
        // fails.
        assertFalse(nav.back())
        rule.waitForIdle()
        assertNull(shown)

        assertTrue(nav.forward())
        // Pushing after going back drops the forward entry "b", so forward fails and the entries
        // are a and c.
        assertTrue(nav.push("c"))
        assertFalse(nav.forward())
        rule.waitForIdle()
        assertEquals("c", shown)
        assertEquals(listOf("a", "c"), nav.state.value.entries)

        val saved = Json.encodeToString(nav.stateSerializer, nav.state.value)
        val restored = InMemorySimpleNavController(Json.decodeFromString(nav.stateSerializer, saved))
        assertEquals(nav.state.value, restored.state.value)
        // The restored controller keeps the history, so back reaches "a".
        assertTrue(restored.back())
        assertEquals("a", restored.state.value.route)
    }
}
