/*
 * Builds the draw-announce model for one carousel game. The drawAnnounceModel getter packs the
 * stored game, game type and template into builder arguments. It then picks the builder protocol
 * that matches the game type, resolves that builder from the Kodein container with those
 * arguments, and copies the builder's values into a KNDrawAnnounceModel. Nothing is cached in the
 * factory, so every read of the getter repeats the lookup and builds a new model.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The three inputs are fixed at construction, and the injected DI container supplies the builder
 * for each game type.
 */
class KNDrawAnnounceModelFactory(
    override val di: DI,
    private val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    private val modelGameType: KNDrawAnnounceModelGameTypeEnum,
    private val modelTemplate: KNDrawAnnounceModelTemplateEnum,
) : KNDrawAnnounceModelFactoryProtocol, DIAware {

    /**
     * Groups the same three inputs that the constructor takes.
     */
    data class KNArgs(
        val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
        val modelGameType: KNDrawAnnounceModelGameTypeEnum,
        val modelTemplate: KNDrawAnnounceModelTemplateEnum
    )

    override val drawAnnounceModel: KNDrawAnnounceModelProtocol
        get() {
            // These arguments are passed unchanged to every builder lookup below, so the type of
            // each builder binding's argument must match KNAbstractDrawAnnounceModel.KNArgs.
            val args = KNAbstractDrawAnnounceModel.KNArgs(
                this.game,
                this.modelGameType,
                this.modelTemplate,
            )

            // The when is used as a value, so it must cover every enum constant, and a new game
            // type will not compile until it gets a branch here.
            return when (modelGameType) {
                KNDrawAnnounceModelGameTypeEnum.EUROMILLIONS -> {
                    // Kodein throws at runtime if no binding exists for this protocol with this
                    // argument type.
                    val builder: KNDrawAnnounceEuromillionsModelBuilderProtocol = di.direct.instance(arg = args)
                    KNDrawAnnounceModel(
                        gameType = builder.gameType,
                        backgroundUri = builder.drawAnnounceBackgroundUri,
                        gameName = builder.drawAnnounceGameName,
                        date = builder.getDrawAnnounceDate(),
                        jackpot = builder.getDrawAnnounceJackpot(),
                        mention = builder.getDrawAnnounceMention(),
                    )
                }
                // This builder exposes date, jackpot and mention as properties, not through getter
                // methods.
                KNDrawAnnounceModelGameTypeEnum.EURODREAMS -> {
                    val builder: KNDrawAnnounceEurodreamsModelBuilderProtocol = di.direct.instance(arg = args)
                    KNDrawAnnounceModel(
                        gameType = builder.gameType,
                        backgroundUri = builder.drawAnnounceBackgroundUri,
                        gameName = builder.drawAnnounceGameName,
                        date = builder.drawAnnounceDate,
                        jackpot = builder.drawAnnounceJackpot,
                        mention = builder.drawAnnounceMention,
                    )
                }
                // The three Loto variants share one builder protocol, and the exact variant still
                // reaches the builder inside args.
                KNDrawAnnounceModelGameTypeEnum.LOTO,
                KNDrawAnnounceModelGameTypeEnum.SUPER_LOTO,
                KNDrawAnnounceModelGameTypeEnum.GRAND_LOTO -> {
                    val builder: KNDrawAnnounceLotoModelBuilderProtocol = di.direct.instance(arg = args)
                    KNDrawAnnounceModel(
                        gameType = builder.gameType,
                        backgroundUri = builder.drawAnnounceBackgroundUri,
                        gameName = builder.drawAnnounceGameName,
                        date = builder.getDrawAnnounceDate(),
                        jackpot = builder.getDrawAnnounceJackpot(),
                        mention = builder.getDrawAnnounceMention(),
                    )
                }
                // No date is passed, so the model's constructor default applies.
                KNDrawAnnounceModelGameTypeEnum.KENO -> {
                    val builder: KNDrawAnnounceKenoModelBuilderProtocol = di.direct.instance(arg = args)
                    // The date keeps its default value.
                    KNDrawAnnounceModel(
                        gameType = builder.gameType,
                        backgroundUri = builder.drawAnnounceBackgroundUri,
                        gameName = builder.drawAnnounceGameName,
                        jackpot = builder.getDrawAnnounceJackpot(),
                        mention = builder.getDrawAnnounceMention(),
                    )
                }
                // Like Keno, Amigo passes no date, but it reads jackpot and mention as properties.
                KNDrawAnnounceModelGameTypeEnum.AMIGO -> {
                    val builder: KNDrawAnnounceAmigoModelBuilderProtocol = di.direct.instance(arg = args)
                    // The date keeps its default value.
                    KNDrawAnnounceModel(
                        gameType = builder.gameType,
                        backgroundUri = builder.drawAnnounceBackgroundUri,
                        gameName = builder.drawAnnounceGameName,
                        jackpot = builder.drawAnnounceJackpot,
                        mention = builder.drawAnnounceMention,
                    )
                }

            }
        }

}
