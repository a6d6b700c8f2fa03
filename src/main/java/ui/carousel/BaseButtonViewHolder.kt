/*
 * Binds optional button and heading models onto reused RecyclerView views: a present model fills
 * in and shows its view, while null hides it, so a recycled holder never keeps the previous item's
 * content.
 */
package ui.carousel

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import fr.taltanix.apps.maitre.tiles.base.model.ButtonModel
import fr.taltanix.apps.maitre.ui.base.component.H1Component
import fr.taltanix.apps.maitre.ui.base.model.H1Model

open class BaseButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected fun bindButton(
        component: MaterialButton,
        model: ButtonModel?,
        callback: ((Any) -> Unit)?
    ) {
        if (model != null) {
            component.text = model.label
            component.isVisible = true
            component.setIconResource(model.icon)
            // The click passes the model's routing value, not the model, and does nothing while
            // the callback is null.
            component.setOnClickListener { callback?.invoke(model.routing) }
        } else {
            component.isVisible = false
        }
    }

    protected fun bindH1(component: H1Component, h1: H1Model?) {
        if (h1 != null) {
            component.setTitle(h1.title)
            component.setSubtitle(h1.subtitle)
            component.isVisible = true
        } else {
            component.isVisible = false;
        }
    }
}
