package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.common.FunctionObserver
import user.User as User2

/**
 * Emits true while a user is present and false when the user is null.
 */
class ConnectedLiveData(source: LiveData<User2?>) : MediatorLiveData<Boolean>() {
    init {
        addSource(source, FunctionObserver { setValue(it != null) })
    }

    /** Only stores and dispatches values that differ from the current one. */
    override fun setValue(value: Boolean) {
        // The value starts as null, so the first false or true always passes. After that, only
        // changes are dispatched.
        if (value != this.value) {
            super.setValue(value)
        }
    }
}
