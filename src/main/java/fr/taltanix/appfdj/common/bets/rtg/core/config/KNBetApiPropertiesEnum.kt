package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetApiRequestProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetServicesProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentType

/**
 * Each entry sets the request and result content types for the services its game supports.
 * Services left out keep the KNBetServicesProxy defaults. The flash-list and multichances entries
 * come from the shared helpers in BetApiConfig, so a change there reaches every game that uses
 * them.
 */
internal enum class KNBetApiPropertiesEnum(val properties: KNBetServicesProxy) {

    /**
     * The real-time and all-captors services reuse the betService types exactly. Only LOTO and
     * EUROMILLIONS set subscriptionService.
     */
    LOTO(
        properties = KNBetServicesProxy(
            configService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.loto.game-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.loto.game-1+json".toApplicationContentType()
            ),
            multichancesConfigService = getBetMultichancesConfigRequestProperties(),
            betsListService = getBetFlashRequestProperties(),
            betStubsListService = getBetFlashRequestProperties(),
            betService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.loto.bet.result-1+json".toApplicationContentType()
            ),
            subscriptionService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.loto.subscription.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.loto.subscription.result-1+json".toApplicationContentType()
            ),
            realTimeBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.loto.bet.result-1+json".toApplicationContentType()
            ),
            allCaptorsBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.loto.bet.result-1+json".toApplicationContentType()
            ),
            multichancesDetailsService = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Has no subscription or real-time service. All-captors repeats the betService types.
     */
    SUPER_LOTO(
        properties = KNBetServicesProxy(
            configService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.super.loto.game-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.super.loto.game-1+json".toApplicationContentType()
            ),
            multichancesConfigService = getBetMultichancesConfigRequestProperties(),
            betsListService = getBetFlashRequestProperties(),
            betStubsListService = getBetFlashRequestProperties(),
            betService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.super.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.super.loto.bet.result-1+json".toApplicationContentType()
            ),
            allCaptorsBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.super.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.super.loto.bet.result-1+json".toApplicationContentType()
            ),
            multichancesDetailsService = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Uses the "grand.loto" types. Its shape matches SUPER_LOTO: no subscription or real-time
     * service.
     */
    LOTO_NOEL(
        properties = KNBetServicesProxy(
            configService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.grand.loto.game-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.grand.loto.game-1+json".toApplicationContentType()
            ),
            multichancesConfigService = getBetMultichancesConfigRequestProperties(),
            betsListService = getBetFlashRequestProperties(),
            betStubsListService = getBetFlashRequestProperties(),
            betService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.grand.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.grand.loto.bet.result-1+json".toApplicationContentType()
            ),
            allCaptorsBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.rtg.grand.loto.bet.request-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.rtg.grand.loto.bet.result-1+json".toApplicationContentType()
            ),
            multichancesDetailsService = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Only the bet list and bet stub list are configured. Every other service keeps its default.
     */
    EURODREAMS(
        properties = KNBetServicesProxy(
            betsListService = getBetFlashRequestProperties(),
            betStubsListService = getBetFlashRequestProperties()
        )
    ),

    /**
     * Versions differ per service: game-2, bet-3 and subscription-2. Raising one version leaves
     * the others unchanged.
     */
    EUROMILLIONS(
        properties = KNBetServicesProxy(
            configService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.euromillions.game-2+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.euromillions.game-2+json".toApplicationContentType()
            ),
            multichancesConfigService = getBetMultichancesConfigRequestProperties(),
            betsListService = getBetFlashRequestProperties(),
            betStubsListService = getBetFlashRequestProperties(),
            betService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.euromillions.bet.request-3+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.euromillions.bet.result-3+json".toApplicationContentType()
            ),
            subscriptionService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.euromillions.subscription.request-2+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.euromillions.subscription.result-2+json".toApplicationContentType()
            ),
            realTimeBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.euromillions.bet.request-3+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.euromillions.bet.result-3+json".toApplicationContentType()
            ),
            allCaptorsBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.euromillions.bet.request-3+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.euromillions.bet.result-3+json".toApplicationContentType()
            ),
            multichancesDetailsService = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Bet requests are version 2 while bet results stay version 1 across all three bet services.
     * Has no multichances services.
     */
    KENO(
        properties = KNBetServicesProxy(
            configService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.keno.game-1+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.keno.game-1+json".toApplicationContentType()
            ),
            betsListService = getBetFlashRequestProperties(),
            betStubsListService = getBetFlashRequestProperties(),
            betService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.keno.bet.request-2+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.keno.bet.result-1+json".toApplicationContentType()
            ),
            realTimeBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.keno.bet.request-2+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.keno.bet.result-1+json".toApplicationContentType()
            ),
            allCaptorsBetService = KNBetApiRequestProperties(
                requestContentType = "vnd.lotsys.xs.rtg.keno.bet.request-2+json".toApplicationContentType(),
                resultContentType = "vnd.lotsys.xs.rtg.keno.bet.result-1+json".toApplicationContentType()
            )
        )
    ),

    /**
     * Only the bet list is configured. Unlike EURODREAMS, there is no bet stub list.
     */
    AMIGO(
        properties = KNBetServicesProxy(
            betsListService = getBetFlashRequestProperties()
        )
    )

}
