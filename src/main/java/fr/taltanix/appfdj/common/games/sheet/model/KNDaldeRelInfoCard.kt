package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction

/**
 * Main model of a card.
 */
internal class KNDaldeRelInfoCard constructor(
    private val type: KNDaldeRelInfoCardType,
    private val title: String,
    private val description: String,
    private val route: KNDaldeRelAction
): KNDaldeRelInfoCardProtocol {
    /**
     *
     * @return -> description to explain action button.
     */
    override fun getDaldeRelInfoCardDescription(): String {
        // Every field is a private val with no setter, so each getter returns exactly what the
        // constructor received. KNDaldeRelInfoCard does not override equals or hashCode.
        return this.description
    }

    /**
     *
     * @return -> action to navigate to another place or to run a task in main interactor.
     */
    override fun getDaldeRelInfoCardRoute(): KNDaldeRelAction {
        return this.route
    }

    /**
     *
     * @return -> title to resume the card.
     */
    override fun getDaldeRelInfoCardTitle(): String {
        return this.title
    }

    /**
     *
     * @return -> type of card.
     */
    override fun getDaldeRelInfoCardType(): KNDaldeRelInfoCardType {
        return this.type
    }
}
