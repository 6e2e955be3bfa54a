/*
 * Keeps a value for the life of the current ViewModelStoreOwner by storing it in a ViewModel under
 * the given key. The first call for a key runs block through an initializer factory, and later
 * calls with that key return the stored value without running block again.
 */
package net.fenvomex.sundry.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

class ViewModelRefScope<T : Any> : ViewModel() {
    lateinit var value: T
        internal set
}

@Composable
fun <T : Any> viewModelRef(key: String, block: ViewModelRefScope<T>.() -> T): T {
    // This is rebuilt only when block changes, and a new block has no effect once the key already
    // holds a value.
    val initializer = remember(block) {
        { _: CreationExtras ->
            ViewModelRefScope<T>().apply {
                value = block()
            }
        }
    }

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // The class literal loses T, so the result is cast back.
    @Suppress("UNCHECKED_CAST")
    val viewModel: ViewModelRefScope<T> = viewModel(
        modelClass = ViewModelRefScope::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(ViewModelRefScope::class, initializer)
        }.build(),
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
            viewModelStoreOwner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty,
    ) as ViewModelRefScope<T>

    return viewModel.value
}
