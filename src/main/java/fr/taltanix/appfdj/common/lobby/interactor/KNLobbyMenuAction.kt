/*
 * Sealed set of lobby menu actions, whose only case is the parcelable KNInit object.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import android.os.Parcelable

import fr.taltanix.appfdj.common.core.model.common.KNAction

import kotlinx.parcelize.Parcelize

sealed class KNLobbyMenuAction : KNAction {
    @Parcelize
    object KNInit : KNLobbyMenuAction(), Parcelable
}
