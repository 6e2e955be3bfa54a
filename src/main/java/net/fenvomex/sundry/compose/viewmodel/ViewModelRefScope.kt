package net.fenvomex.sundry.compose.viewmodel

import androidx.lifecycle.ViewModel

class ViewModelRefScope<T : Any> : ViewModel() {
    /**
     * Assigned by the factory before viewModelRef returns; reading it earlier throws.
     */
    lateinit var value: T
        internal set
}
