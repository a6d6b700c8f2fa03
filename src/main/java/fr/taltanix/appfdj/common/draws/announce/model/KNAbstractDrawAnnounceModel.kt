/*
 * Base for draw-announce models. It keeps the carousel game and the template, turns the model game
 * type into the shared game type, and on first use fetches the draw announce for that type from an
 * injected worker. Subclasses build their game-specific fields from drawAnnounce and
 * modelTemplate, while the game name and the background URI come straight from the game.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

abstract class KNAbstractDrawAnnounceModel(
    override val di: DI,
    protected val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    modelGameType: KNDrawAnnounceModelGameTypeEnum,
    protected val modelTemplate: KNDrawAnnounceModelTemplateEnum
) :
    KNDrawAnnounceModelBuilderProtocol, DIAware {

    /**
     * Bundles the three constructor inputs with value equality over all of them, so two KNArgs
     * with equal game, type and template compare equal and hash alike.
     */
    class KNArgs(
        val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
        val modelGameType: KNDrawAnnounceModelGameTypeEnum,
        val modelTemplate: KNDrawAnnounceModelTemplateEnum
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNArgs) return false
            if (game != other.game) return false
            if (modelGameType != other.modelGameType) return false
            return modelTemplate == other.modelTemplate
        }

        /**
         * Combines the fields in the same order that equals checks them, using the usual
         * multiplier of 31, which keeps hashing consistent with equals.
         */
        override fun hashCode(): Int =
            (game.hashCode() * 31 + modelGameType.hashCode()) * 31 + modelTemplate.hashCode()

        override fun toString(): String =
            "KNArgs(game=$game, modelGameType=$modelGameType, modelTemplate=$modelTemplate)"
    }

    /**
     * Kodein resolves this from di when it is first accessed, not when the model is built.
     */
    private val drawAnnounceWorker: KNDrawAnnounceWorkerProtocol by instance()
    /**
     * This is computed during construction, so the game type mapping runs once for each model.
     */
    override val gameType: KNGameTypeEnum = modelGameType.getGameTypeEnum()
    /**
     * Fetched on first read and cached after that; it is null when the worker has no announce for
     * gameType.
     */
    protected val drawAnnounce: KNDrawAnnounceProxy? by lazy { drawAnnounceWorker.getDrawAnnounce(gameType) }

    override val drawAnnounceGameName: String
        get() = game.game.name

    override val drawAnnounceBackgroundUri: String
        get() = game.game.bannerUri
}
