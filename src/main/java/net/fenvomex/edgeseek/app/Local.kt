package net.fenvomex.edgeseek.app

import net.fenvomex.sundry.storage.SimpleDataStore
import org.lanterix.json.JsonObject

/**
 * The app's local state; settings such as "ui.colors" live in [dataStore], in memory.
 */
class Local {
    val dataStore = SimpleDataStore(JsonObject())
}
