/*
 * Lets the adapter's extension mechanism build ExpandableExtension instances: getModelClass names
 * the type produced, and create wraps the given item adapter.
 */
package expandable

import adapter.AdapterItem
import adapter.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import recycler.adapters.AdapterFactory

class ExpandableExtensionFactory : AdapterFactory<ExpandableExtension<*>> {

    override fun getModelClass(): Class<ExpandableExtension<*>> {
        return ExpandableExtension::class.java
    }

    override fun create(
        fastAdapter: ItemAdapter<out AdapterItem<out RecyclerView.ViewHolder>>,
    ): ExpandableExtension<*> {
        // A fresh extension is built on each call.
        return ExpandableExtension(fastAdapter)
    }
}
