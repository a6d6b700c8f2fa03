/*
 * Builds the explicit intent that opens the lobby activity. It passes the lobby type and an
 * optional selected lobby in a bundle written through a PrefixedBundleWriter with a fixed prefix.
 */
package intents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import fr.taltanix.tech.core.android.model.ModuleComponent
import app.product.BingoVariant
import app.util2.PrefixedStateHandle

/**
 * Builds the intents that open the lobby activity.
 */
object LobbyIntents {

    /**
     * selected defaults to null, so callers that know only the lobby type can leave it out.
     */
    fun createLobbyActivity(
        context: Context,
        type: BingoVariant,
        selected: Lobby? = null,
    ) = ModuleComponent.ModuleIntent.Activity(
        Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.lobby.view.LobbyActivity")
            .putExtras(
                Bundle().apply {
                    val writer = PrefixedStateHandle.PrefixedBundleWriter(this, "fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY")
                    writer.putSerializable("LOBBY_TYPE", type)
                    writer.putParcelable("SELECTED_LOBBY", selected)
                }
            ),
        "lobby",
    )
}
