package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction

/**
 * Interface that represents type of information card model.
 */
interface KNDaldeRelInfoCardProtocol {
    /**
     * Description of card.
     */
    fun getDaldeRelInfoCardDescription(): String

    /**
     * Route to navigate into app.
     */
    fun getDaldeRelInfoCardRoute(): KNDaldeRelAction

    /**
     * Title of card.
     */
    fun getDaldeRelInfoCardTitle(): String

    /**
     * Type of the card of the sheet.
     */
    fun getDaldeRelInfoCardType(): KNDaldeRelInfoCardType
}
