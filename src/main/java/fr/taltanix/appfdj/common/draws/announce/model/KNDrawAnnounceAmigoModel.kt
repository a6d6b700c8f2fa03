/*
 * Amigo draw-announce model that uses only fixed text. It never reads drawAnnounce, so the worker
 * is not called through these fields. It returns a constant jackpot label and amount, with an HTML
 * sup marker, and a constant mention.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import org.kodein.di.DI
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameAmountModel
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

class KNDrawAnnounceAmigoModel(
    di: DI,
    game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    modelGameType: KNDrawAnnounceModelGameTypeEnum,
    modelTemplate: KNDrawAnnounceModelTemplateEnum
) : KNAbstractDrawAnnounceModel(di, game, modelGameType, modelTemplate),
    KNDrawAnnounceAmigoModelBuilderProtocol {

    /**
     * This is a getter, so each read builds a new KNGameAmountModel.
     */
    override val drawAnnounceJackpot: KNGameAmountModelProtocol
        get() = KNGameAmountModel("Jusqu'à", "100 000 €<sup>(5)</sup>")

    override val drawAnnounceMention: String
        get() = "à chaque tirage !"
}
