/*
 * Contract for a help layer that follows the screen lifecycle and receives a nullable title and
 * adapter items.
 */
package help

import app.ui.contract.ScreenLifecycleObserver
import adapter.AdapterItem

interface HelpLayerContent : ScreenLifecycleObserver {

    fun setTitle(title: String?)

    fun setItems(list: List<AdapterItem<*>>)
}
