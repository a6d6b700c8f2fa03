package help

import app.ui.contract.LifecycleObserver
import adapter.AdapterItem

interface HelpLayerContent : LifecycleObserver {

    /**
     * The title is nullable, so callers may pass none.
     */
    fun setTitle(title: String?)

    /**
     * Accepts adapter items of any item type.
     */
    fun setItems(list: List<AdapterItem<*>>)
}
