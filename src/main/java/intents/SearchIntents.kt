/*
 * Builds the explicit intent that opens the search activity. createSearchActivity takes app-level
 * CatalogFilter and ProductType values and maps them to the legacy search-type and lobby-id enums.
 * It then delegates to buildSearchActivity, which callers already holding those enums can call
 * directly. Both values go into a bundle through a PrefixedBundleWriter with a fixed prefix.
 */
package intents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.tech.core.android.model.ModuleComponent
import lobbyid.toLobbyIdEnum
import mapper.toLobbySearchType
import app.nav.CatalogFilter
import app.product.ProductType
import app.util2.PrefixedStateHandle

/**
 * Builds the intents that open the search activity.
 */
object SearchIntents {
    fun createSearchActivity(
        context: Context,
        type: CatalogFilter,
        lobbyID: ProductType,
    ) = buildSearchActivity(context, type.toLobbySearchType(), lobbyID.toLobbyIdEnum())

    fun buildSearchActivity(
        context: Context,
        type: KNLobbyGameSearchTypeEnum,
        lobbyID: KNLobbyIdEnum,
    ) = ModuleComponent.ModuleIntent.Activity(
        Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.illiko.search.view.SearchActivity",
        )
            .putExtras(
                Bundle().apply {
                    val writer = PrefixedStateHandle.PrefixedBundleWriter(this, "fr.taltanix.apps.maitre.illiko.search.viewmodel.SEARCH")
                    // Both enums are written with putParcelableSerializable, each under its own
                    // key alongside the shared prefix.
                    writer.putParcelableSerializable("SEARCH_TYPE", type)
                    writer.putParcelableSerializable("LOBBY_ID", lobbyID)
                }
            ),
        "lobby",
    )
}
