/*
 * Contract for a video replay link, made of a route to follow and a title to display.
 */
package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction

interface KNDaldeRelVideoReplayProtocol {

    //region - properties

    val daldeRelVideoReplayRoute: KNDaldeRelAction.KNRouting.KNVideoReplay
    val daldeRelVideoReplayTitle: String

    //endregion
}
