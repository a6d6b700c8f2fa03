/*
 * Describes which lobby to open as a closed parcelable set: an Illiko lobby identified by its id,
 * or the single Bingo lobby.
 */
package fr.taltanix.domain.navigation.modules.lobby.model

import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import kotlinx.parcelize.Parcelize

sealed class Lobby : Parcelable {

    @Parcelize
    data class Illiko(val lobbyId: KNIllikoLobbyIdEnum) : Lobby()

    @Parcelize
    data object Bingo : Lobby()
}
