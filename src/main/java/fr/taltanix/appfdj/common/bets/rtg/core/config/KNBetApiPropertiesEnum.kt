/*
 * Holds, for each supported game, the content-type and accept headers used by each bet API
 * service. Each entry builds its KNBetServicesProxy once, when the enum is initialized.
 * Game-specific vendor types go through toApplicationContentType, and the shared builders in
 * BetApiConfig.kt supply the rest. Any service an entry does not pass keeps the proxy's default
 * value. KNBetApiHelper reads these entries by game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetApiRequestProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetServicesProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentType

/**
 * KNBetApiHelper returns this instance directly, so every caller for a given game receives the
 * same object.
 */
internal enum class KNBetApiPropertiesEnum(val properties: KNBetServicesProxy) {

    /**
     * Uses version 1 loto types. The config service sends and accepts the same game type, and bet,
     * last and details share one request/result pair. It is one of the two entries that also set
     * subscription and last.
     */
    LOTO(
        properties = KNBetServicesProxy(
            config = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.loto.game-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.loto.game-1+json".toApplicationContentType()
            ),
            multichancesConfig = getBetMultichancesConfigRequestProperties(),
            flash = getBetFlashRequestProperties(),
            flashMultiple = getBetFlashRequestProperties(),
            bet = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.loto.bet.result-1+json".toApplicationContentType()
            ),
            subscription = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.loto.subscription.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.loto.subscription.result-1+json".toApplicationContentType()
            ),
            last = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.loto.bet.result-1+json".toApplicationContentType()
            ),
            details = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.loto.bet.result-1+json".toApplicationContentType()
            ),
            multichancesDetails = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Same shape as LOTO but with super.loto types and without subscription or last, which
     * therefore keep the proxy defaults.
     */
    SUPER_LOTO(
        properties = KNBetServicesProxy(
            config = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.super.loto.game-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.super.loto.game-1+json".toApplicationContentType()
            ),
            multichancesConfig = getBetMultichancesConfigRequestProperties(),
            flash = getBetFlashRequestProperties(),
            flashMultiple = getBetFlashRequestProperties(),
            bet = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.super.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.super.loto.bet.result-1+json".toApplicationContentType()
            ),
            details = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.super.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.super.loto.bet.result-1+json".toApplicationContentType()
            ),
            multichancesDetails = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Selected for LOTO_NOEL yet built from grand.loto types. Like SUPER_LOTO, it leaves
     * subscription and last at their defaults.
     */
    LOTO_NOEL(
        properties = KNBetServicesProxy(
            config = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.grand.loto.game-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.grand.loto.game-1+json".toApplicationContentType()
            ),
            multichancesConfig = getBetMultichancesConfigRequestProperties(),
            flash = getBetFlashRequestProperties(),
            flashMultiple = getBetFlashRequestProperties(),
            bet = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.grand.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.grand.loto.bet.result-1+json".toApplicationContentType()
            ),
            details = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.rtg.grand.loto.bet.request-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.rtg.grand.loto.bet.result-1+json".toApplicationContentType()
            ),
            multichancesDetails = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * Sets only the two flash services, so config, bet, details and the multichances services keep
     * their defaults.
     */
    EURODREAMS(
        properties = KNBetServicesProxy(
            flash = getBetFlashRequestProperties(),
            flashMultiple = getBetFlashRequestProperties()
        )
    ),

    /**
     * Uses the xs.rtg namespace with mixed versions: game version 2, bet, last and details version
     * 3, and subscription version 2. It sets the same services as LOTO.
     */
    EUROMILLIONS(
        properties = KNBetServicesProxy(
            config = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.euromillions.game-2+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.euromillions.game-2+json".toApplicationContentType()
            ),
            multichancesConfig = getBetMultichancesConfigRequestProperties(),
            flash = getBetFlashRequestProperties(),
            flashMultiple = getBetFlashRequestProperties(),
            bet = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.euromillions.bet.request-3+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.euromillions.bet.result-3+json".toApplicationContentType()
            ),
            subscription = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.euromillions.subscription.request-2+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.euromillions.subscription.result-2+json".toApplicationContentType()
            ),
            last = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.euromillions.bet.request-3+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.euromillions.bet.result-3+json".toApplicationContentType()
            ),
            details = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.euromillions.bet.request-3+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.euromillions.bet.result-3+json".toApplicationContentType()
            ),
            multichancesDetails = getBetMultichancesDetailsRequestProperties()
        )
    ),

    /**
     * The bet request is version 2 while its result is version 1. There are no multichances or
     * subscription services.
     */
    KENO(
        properties = KNBetServicesProxy(
            config = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.keno.game-1+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.keno.game-1+json".toApplicationContentType()
            ),
            flash = getBetFlashRequestProperties(),
            flashMultiple = getBetFlashRequestProperties(),
            bet = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.keno.bet.request-2+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.keno.bet.result-1+json".toApplicationContentType()
            ),
            last = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.keno.bet.request-2+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.keno.bet.result-1+json".toApplicationContentType()
            ),
            details = KNBetApiRequestProperties(
                contentType = "vnd.lotsys.xs.rtg.keno.bet.request-2+json".toApplicationContentType(),
                accept = "vnd.lotsys.xs.rtg.keno.bet.result-1+json".toApplicationContentType()
            )
        )
    ),

    /**
     * Sets only flash. It is the only entry without flashMultiple, which therefore keeps its
     * default.
     */
    AMIGO(
        properties = KNBetServicesProxy(
            flash = getBetFlashRequestProperties()
        )
    )

}
