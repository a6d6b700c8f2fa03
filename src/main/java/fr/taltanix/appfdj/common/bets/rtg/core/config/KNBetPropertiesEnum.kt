package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

/**
 * Each entry sets the grid rules, prices, result codes and subscription choices of one game.
 * Properties left out keep the KNBetProperties defaults. Amounts are in cents.
 */
internal enum class KNBetPropertiesEnum(val properties: KNBetProperties) {

    /**
     * 5 numbers out of 49 and 1 chance number out of 10, drawn three days a week. Subscriptions
     * run up to five weeks. Each simple grid also gets a Loto code for the raffle, and Joker+ can
     * be added.
     */
    LOTO(
        properties = KNBetProperties(
            code = listOf("Loto2019"),
            codeJokerPlus = listOf("NewJokerPlus"),
            maxNumbers = KNCount(49, 10),
            minNumbers = KNCount(5, 1),
            maxGrids = 10,
            minGridPrice = 220,
            raffleAmount = 2_000_000,
            nbRaffle = 10,
            maxDurations = 5,
            availablePeriods = 3,
            subscriptionAvailable = true
        )
    ),

    /**
     * Same grid as LOTO, played for one special draw, so there is no subscription.
     */
    SUPER_LOTO(
        properties = KNBetProperties(
            code = listOf("Loto2019"),
            codeJokerPlus = listOf("NewJokerPlus"),
            maxNumbers = KNCount(49, 10),
            minNumbers = KNCount(5, 1),
            maxGrids = 10,
            minGridPrice = 220,
            raffleAmount = 2_000_000,
            nbRaffle = 10,
            maxDurations = 1,
            availablePeriods = 1,
            subscriptionAvailable = false
        )
    ),

    /**
     * Same shape as SUPER_LOTO: the LOTO grid for one special draw, no subscription.
     */
    LOTO_NOEL(
        properties = KNBetProperties(
            code = listOf("Loto2019"),
            codeJokerPlus = listOf("NewJokerPlus"),
            maxNumbers = KNCount(49, 10),
            minNumbers = KNCount(5, 1),
            maxGrids = 10,
            minGridPrice = 220,
            raffleAmount = 2_000_000,
            nbRaffle = 10,
            maxDurations = 1,
            availablePeriods = 1,
            subscriptionAvailable = false
        )
    ),

    /**
     * 5 numbers out of 50 and 2 stars out of 12, drawn two days a week, up to five weeks. Its
     * raffle texts do not read an amount, so none is set.
     */
    EUROMILLIONS(
        properties = KNBetProperties(
            code = listOf("EuroMillions2016"),
            maxNumbers = KNCount(50, 12),
            minNumbers = KNCount(5, 2),
            maxGrids = 10,
            minGridPrice = 250,
            maxDurations = 5,
            availablePeriods = 2,
            subscriptionAvailable = true
        )
    ),

    /**
     * 6 numbers out of 40 and 1 dream number out of 5, drawn two days a week, up to five weeks.
     */
    EURODREAMS(
        properties = KNBetProperties(
            maxNumbers = KNCount(40, 5),
            minNumbers = KNCount(6, 1),
            maxGrids = 10,
            minGridPrice = 250,
            maxDurations = 5,
            availablePeriods = 2,
            subscriptionAvailable = true
        )
    ),

    /**
     * 2 to 10 numbers out of 70, no special numbers. Durations count draw days, and the two
     * periods are noon and evening. The grid price is the lowest stake.
     */
    KENO(
        properties = KNBetProperties(
            code = listOf("KE3"),
            codeJokerPlus = listOf("NewJokerPlus"),
            maxNumbers = KNCount(70, 0),
            minNumbers = KNCount(2, 0),
            maxGrids = 6,
            minGridPrice = 100,
            maxDurations = 7,
            durations = listOf(1, 2, 3, 4, 5, 6, 7),
            availablePeriods = 2,
            subscriptionAvailable = true
        )
    ),

    /**
     * Exactly 7 numbers out of 28 on a single grid. Durations count consecutive draws. The grid
     * price is the lowest stake.
     */
    AMIGO(
        properties = KNBetProperties(
            maxNumbers = KNCount(28, 0),
            minNumbers = KNCount(7, 0),
            maxGrids = 1,
            minGridPrice = 200,
            maxDurations = 5,
            durations = listOf(1, 2, 3, 4, 5)
        )
    )

}
