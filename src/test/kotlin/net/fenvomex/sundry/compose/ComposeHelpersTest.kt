/*
 * Tests the shared Compose helpers one at a time: dialog properties, the IO dispatcher, the
 * desktop shadow rendered offscreen, flow collection tied to composition or to a scope, and keyed
 * view-model values. Composition tests wait for idle after each state change, so effects and
 * recomposition have run before the asserts.
 */
package net.fenvomex.sundry.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import net.fenvomex.sundry.compose.material.createDialogProperties
import net.fenvomex.sundry.compose.ui.customShadow
import net.fenvomex.sundry.compose.util.SubscribeEffect
import net.fenvomex.sundry.compose.util.collectAsStateIn
import net.fenvomex.sundry.compose.util.platformIODispatcher
import net.fenvomex.sundry.compose.viewmodel.viewModelRef
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

class ComposeHelpersTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun dialogPropertiesCarryScrimColor() {
        assertEquals(Color.Red, createDialogProperties(Color.Red).scrimColor)
    }

    @Test
    fun ioDispatcherIsDispatchersIO() {
        assertSame(Dispatchers.IO, platformIODispatcher)
    }

    @Test
    fun customShadowDrawsBehindContent() {
        // Density 1 makes one dp one pixel, so expected edges can be read straight off bitmap
        // coordinates.
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            Box(
                Modifier.offset(20.dp, 20.dp).size(40.dp)
                    .customShadow(Color.Red, 0.dp, offsetY = (-10).dp, offsetX = (-10).dp, spread = 5f)
                    .background(Color.Blue)
            )
        }
        val bitmap = Bitmap.makeFromImage(scene.render())
        scene.close()
        // Offset -10 and spread 5 put the shadow's left and top at -15 from the box, so 5 in the
        // scene. Its right and bottom use only the spread, so 40 + 5 from the box start, 65.
        // Pixels 3 and 67 lie outside it. At (40, 40) the blue background covers the shadow,
        // because drawBehind paints first.
        val red = Color.Red.toArgb()
        // shadow from (20 - 10 - 5) to 5 beyond the box's right and bottom edges, 60
        assertEquals(red, bitmap.getColor(7, 7))
        assertEquals(red, bitmap.getColor(30, 63))
        assertEquals(Color.Blue.toArgb(), bitmap.getColor(40, 40))
        assertNotEquals(red, bitmap.getColor(3, 3))
        assertNotEquals(red, bitmap.getColor(67, 30))
        assertNotEquals(red, bitmap.getColor(30, 67))
    }

    @Test
    fun subscribeEffectCollectsWhileComposed() {
        val flow = MutableStateFlow(1)
        val seen = mutableListOf<Int>()
        var shown by mutableStateOf(true)
        rule.setContent {
            if (shown) SubscribeEffect(flow) { seen += it }
        }
        rule.waitForIdle()
        flow.value = 2
        rule.waitForIdle()
        // Removing SubscribeEffect from composition stops its collection, so 3 is never seen; 1
        // arrives because a StateFlow hands its current value to a new collector.
        shown = false
        rule.waitForIdle()
        flow.value = 3
        rule.waitForIdle()
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun collectAsStateInMirrorsUntilScopeEnds() {
        // Unconfined starts collectors in the caller's thread, so set values and emits show up
        // without waiting.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val stateFlow = MutableStateFlow(1)
        val fromStateFlow = stateFlow.collectAsStateIn(scope)
        val flow = MutableSharedFlow<Int>()
        // A plain SharedFlow has no current value, so 0 is passed as the starting value.
        val fromFlow = flow.collectAsStateIn(scope, 0)
        assertEquals(1, fromStateFlow.value)
        assertEquals(0, fromFlow.value)

        stateFlow.value = 2
        // emit is a suspend call, so it needs runBlocking here.
        runBlocking { flow.emit(5) }
        assertEquals(2, fromStateFlow.value)
        assertEquals(5, fromFlow.value)

        // Cancelling the scope ends the mirroring, so the state keeps 2.
        scope.cancel()
        stateFlow.value = 3
        assertEquals(2, fromStateFlow.value)
    }

    @Test
    fun viewModelRefRunsBlockOncePerKey() {
        // A fresh store, so no values from another test are present.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        var key by mutableStateOf("a")
        var runs = 0
        val values = mutableListOf<String>()
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                val current = key
                // Both calls use the same key, and the test expects only the first block to run.
                // Going back to "a" reuses the stored "first a", so runs ends at 2, one for each
                // key.
                values += viewModelRef<String>(current) { runs++; "first $current" }
                values += viewModelRef<String>(current) { runs++; "second $current" }
            }
        }
        rule.waitForIdle()
        key = "b"
        rule.waitForIdle()
        key = "a"
        rule.waitForIdle()
        assertEquals(2, runs)
        assertEquals(listOf("first a", "first a", "first b", "first b", "first a", "first a"), values)
    }
}
