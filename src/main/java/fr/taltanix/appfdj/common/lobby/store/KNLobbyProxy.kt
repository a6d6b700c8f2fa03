/*
 * Bundles one lobby page with its rooms and winners lists into a single immutable value that
 * callers can read in one piece.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners

public data class KNLobbyProxy(
    public val lobby: KNPage,
    public val rooms: List<KNRoomDetails>,
    public val winners: List<KNWinners>
)
