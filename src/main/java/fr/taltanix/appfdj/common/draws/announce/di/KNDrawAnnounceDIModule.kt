/*
 * Builds a Kodein container for draw announcements that inherits the draw-core container's
 * bindings and adds bindings for the announce model factory, five per-game model builders and a
 * date helper. The whole container is assembled once in the constructor, its bindings tree is
 * protected from freezing, and only then is it exposed through the proxy wrapper. Anyone resolving
 * a factory binding must pass the argument type that binding declares.
 */
package fr.taltanix.appfdj.common.draws.announce.di

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.draws.announce.model.KNAbstractDrawAnnounceModel
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceAmigoModel
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceAmigoModelBuilderProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceEurodreamsModel
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceEurodreamsModelBuilderProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceEuromillionsModel
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceEuromillionsModelBuilderProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceKenoModel
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceKenoModelBuilderProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceLotoModel
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceLotoModelBuilderProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelFactory
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelFactoryProtocol
import fr.taltanix.appfdj.common.draws.announce.utils.KNDrawAnnounceDateHelper
import fr.taltanix.appfdj.common.draws.announce.utils.KNDrawAnnounceDateHelperProtocol
import fr.taltanix.appfdj.common.draws.core.di.KNDrawCoreDIModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider

class KNDrawAnnounceDIModule(
    private val drawCoreDIModule: KNDrawCoreDIModule
) {
    /**
     * Assigned only at the end of init, after every binding is declared, so holders of this module
     * never see a partial container.
     */
    val di: KNDIProxyWrapper

    init {
        val announceDI = DI {
            // With allowOverride set to true, the bindings declared below may replace same-typed
            // bindings inherited from the core container instead of raising a conflict when the
            // container is built.
            extend(drawCoreDIModule.di.di, allowOverride = true)

            // Inside these lambdas, di is the container being built, so each created object can
            // resolve both the announce bindings and the inherited core ones.
            bind<KNDrawAnnounceModelFactoryProtocol>() with
                    // A factory binding builds a new instance on every resolution, and it matches
                    // only when the caller supplies this exact argument type.
                    factory { args: KNDrawAnnounceModelFactory.KNArgs ->
                        KNDrawAnnounceModelFactory(di, args.game, args.modelGameType, args.modelTemplate)
                    }

            // All five builder bindings take the same KNArgs type, so the requested protocol type
            // alone selects which game model is built.
            bind<KNDrawAnnounceLotoModelBuilderProtocol>() with
                    factory { args: KNAbstractDrawAnnounceModel.KNArgs ->
                        KNDrawAnnounceLotoModel(di, args.game, args.modelGameType, args.modelTemplate)
                    }


            bind<KNDrawAnnounceEuromillionsModelBuilderProtocol>() with
                    factory { args: KNAbstractDrawAnnounceModel.KNArgs ->
                        KNDrawAnnounceEuromillionsModel(di, args.game, args.modelGameType, args.modelTemplate)
                    }


            bind<KNDrawAnnounceKenoModelBuilderProtocol>() with
                    factory { args: KNAbstractDrawAnnounceModel.KNArgs ->
                        KNDrawAnnounceKenoModel(di, args.game, args.modelGameType, args.modelTemplate)
                    }


            bind<KNDrawAnnounceAmigoModelBuilderProtocol>() with
                    factory { args: KNAbstractDrawAnnounceModel.KNArgs ->
                        KNDrawAnnounceAmigoModel(di, args.game, args.modelGameType, args.modelTemplate)
                    }


            bind<KNDrawAnnounceEurodreamsModelBuilderProtocol>() with
                    factory { args: KNAbstractDrawAnnounceModel.KNArgs ->
                        KNDrawAnnounceEurodreamsModel(di, args.game, args.modelGameType, args.modelTemplate)
                    }

            bind<KNDrawAnnounceDateHelperProtocol>() with
                    // A provider binding builds a fresh helper on each retrieval and caches none.
                    provider {
                        KNDrawAnnounceDateHelper(di)
                    }

        }
        // Keep the container's internal state from being frozen on native targets
        AtomicReferenceActual.ensureNeverFrozen(announceDI.container.tree.bindings)
        // The wrapper comes last, so consumers get the container only after its bindings were
        // guarded.
        di = KNDIProxyWrapper(announceDI)
    }
}
