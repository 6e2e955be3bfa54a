package net.fenvomex.sundry.compose.simplenav

import kotlinx.serialization.serializer

inline fun <reified T : Any> InMemorySimpleNavController(
    initialState: InMemorySimpleNavController.State<T> = InMemorySimpleNavController.State<T>(),
): InMemorySimpleNavController<T> {
    // Derives the state serializer from reified T; serializer<T>() throws if T has none.
    return InMemorySimpleNavController(
        initialState,
        InMemorySimpleNavController.State.serializer(serializer<T>())
    )
}
