/*
 * Keeps navigation history in a state flow as an entry list plus a position index, and the entry
 * at that index is the current route. Push drops entries ahead of the position before appending,
 * back and forward only move the index, and each returns false when it changes nothing.
 */
package net.fenvomex.sundry.compose.simplenav

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

class InMemorySimpleNavController<T : Any>(
    initialState: State<T> = State<T>(),
    override val stateSerializer: KSerializer<State<T>>,
) : SimpleNavController<T> {
    override val state = MutableStateFlow(initialState)

    override fun push(route: T): Boolean {
        // Because update is inline, return false leaves push without writing state. For example,
        // entries [A, B, C] at position 0 plus D gives [A, D] at position 1.
        state.update {
            if (route == it.route)
                return false
            else
                State(
                    entries = it.entries.take(it.position + 1) + route,
                    position = it.position + 1
                )
        }
        return true
    }

    override fun back(): Boolean {
        state.update {
            // Position may fall to -1, where route is null, and back stops only below that.
            if (it.position <= -1)
                return false
            else
                it.copy(position = it.position - 1)
        }
        return true
    }

    override fun forward(): Boolean {
        state.update {
            if (it.position >= it.entries.lastIndex)
                return false
            else
                it.copy(position = it.position + 1)
        }
        return true
    }

    @Serializable
    data class State<T>(
        val entries: List<T> = emptyList(),
        val position: Int = entries.size - 1
    ) : SimpleNavController.State<T> {
        override val route: T?
            get() = entries.getOrNull(position)
    }
}

inline fun <reified T : Any> InMemorySimpleNavController(
    initialState: InMemorySimpleNavController.State<T> = InMemorySimpleNavController.State<T>(),
): InMemorySimpleNavController<T> {
    return InMemorySimpleNavController(
        initialState,
        InMemorySimpleNavController.State.serializer(serializer<T>())
    )
}
