/*
 * Opens the detail screen for one item, identified by id and draw game type, and wraps it as a
 * module activity tagged "ticket".
 */
package app.ticket.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.core.android.model.ModuleComponent

object BavDetailNavigator {
    fun buildActivity(
        context: Context,
        id: String,
        type: MainDrawGameType
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ticket.bav.detail.view.BAVDetailActivity")
            .putExtra("fr.taltanix.apps.maitre.ticket.bav.detail.view:ID", id)
        // These keys use ":" before the name rather than ".", and the type is sent as its enum
        // name, so readers must use this exact form.
        intent.putExtra("fr.taltanix.apps.maitre.ticket.bav.detail.view:TYPE", type.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
