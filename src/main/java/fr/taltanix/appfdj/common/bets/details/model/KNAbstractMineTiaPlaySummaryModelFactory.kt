/*
 * Base class for building a game's play summary. getMineTiaPlaySummaryModel combines the game's
 * name and thumbnail URI with a description and a launch value. It obtains those two from
 * getMineTiaPlaySummaryDescription and getMineTiaPlaySummaryLaunch, which the concrete subclass
 * supplies.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModel
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware

abstract class KNAbstractMineTiaPlaySummaryModelFactory(override val di: DI,
                                                           protected val game: KNGameProxy): KNMineTiaPlaySummaryModelFactoryProtocol, DIAware {
    // ----- PUBLIC ----- //

    override fun getMineTiaPlaySummaryModel(): KNPlaySummaryModelProtocol {
        // Arguments go in this order: title, description, thumbnail, launch.
        return KNPlaySummaryModel(mineTiaPlaySummaryTitle,
            getMineTiaPlaySummaryDescription(),
            mineTiaPlaySummaryThumbnailUri,
            getMineTiaPlaySummaryLaunch())
    }

    val mineTiaPlaySummaryThumbnailUri: String get() {
        return game.thumbnailUri
    }

    val mineTiaPlaySummaryTitle: String get() {
        return game.name
    }
}
