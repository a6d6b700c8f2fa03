/*
 * Builds the bet configuration store that Kodein hands out. invoke constructs a KNBetConfigStore
 * and, before returning it, calls init with one KNBetsConfigProxy holding seven per-game
 * KNBetConfigProxy entries. Each entry pairs a services object with a KNBetProperties rebuilt
 * field by field from the matching KNBetPropertiesEnum entry. The services object comes from
 * KNBetApiPropertiesEnum, except for amigo, which gets a default-constructed one. Apart from that
 * default services object, every value in the store comes from those two enums, so changing game
 * limits means editing the enums, not this binding.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiPropertiesEnum
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetPropertiesEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetServicesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetsConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStore
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Implemented as a function object with the signature NoArgBindingDI<Any> -> KNBetConfigStore, so
 * it can be passed anywhere a Kodein provider lambda of that type is expected. Because it is an
 * object, the same single instance serves every registration that uses it.
 */
internal object KNBetConfigStoreBinding : (NoArgBindingDI<Any>) -> KNBetConfigStore {
    /**
     * The return type is inferred from the apply block as KNBetConfigStore. apply returns the
     * receiver only after init has run, so a store obtained through this path is never handed out
     * before init.
     */
    override fun invoke(ctx: NoArgBindingDI<Any>) =
        KNBetConfigStore().apply {
            // The KNBetsConfigProxy arguments are named, so their order here does not matter. Each
            // game the store should know about needs its own entry, however. A game added to the
            // enums is not included in this config unless it is also added here.
            init(
                config = KNBetsConfigProxy(
                    loto = KNBetConfigProxy(
                        services = KNBetApiPropertiesEnum.LOTO.properties,
                        properties = KNBetPropertiesEnum.LOTO.properties.let {
                            // Copies fourteen fields by name from the LOTO enum properties.
                            // durations is not passed, so KNBetProperties falls back to its
                            // default value for it. Any field later added to KNBetProperties with
                            // a default is likewise left at that default until it is listed here.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    ),
                    superLoto = KNBetConfigProxy(
                        services = KNBetApiPropertiesEnum.SUPER_LOTO.properties,
                        properties = KNBetPropertiesEnum.SUPER_LOTO.properties.let {
                            // Same fourteen-field copy for SUPER_LOTO, again without durations.
                            // Both services and properties are read from the SUPER_LOTO entries,
                            // so the two enums must keep matching entry names.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    ),
                    grandLoto = KNBetConfigProxy(
                        services = KNBetApiPropertiesEnum.LOTO_NOEL.properties,
                        properties = KNBetPropertiesEnum.LOTO_NOEL.properties.let {
                            // The grandLoto slot is filled from the LOTO_NOEL entries of both
                            // enums, so the parameter name and the enum name differ here. Renaming
                            // either side means updating this mapping. durations is omitted, as in
                            // the blocks above.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    ),
                    euromillions = KNBetConfigProxy(
                        services = KNBetApiPropertiesEnum.EUROMILLIONS.properties,
                        properties = KNBetPropertiesEnum.EUROMILLIONS.properties.let {
                            // EUROMILLIONS entries feed both services and properties. The copied
                            // field list matches the LOTO block, and durations again comes only
                            // from the KNBetProperties default.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    ),
                    eurodreams = KNBetConfigProxy(
                        services = KNBetApiPropertiesEnum.EURODREAMS.properties,
                        properties = KNBetPropertiesEnum.EURODREAMS.properties.let {
                            // EURODREAMS follows the same fourteen-field copy. These blocks are
                            // kept in step by hand, so a field added to one block should be
                            // checked against all seven.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    ),
                    keno = KNBetConfigProxy(
                        services = KNBetApiPropertiesEnum.KENO.properties,
                        properties = KNBetPropertiesEnum.KENO.properties.let {
                            // KENO is the first block that also copies durations, giving fifteen
                            // fields. This entry therefore carries both maxDurations and durations
                            // from its enum, while the blocks above leave durations at the
                            // KNBetProperties default.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                durations = it.durations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    ),
                    amigo = KNBetConfigProxy(
                        // AMIGO uses the default services configuration
                        services = KNBetServicesProxy(),
                        properties = KNBetPropertiesEnum.AMIGO.properties.let {
                            // AMIGO copies the same fifteen fields as KENO, durations included, so
                            // KENO and AMIGO are the only two entries whose durations come from
                            // their enum rather than the default.
                            KNBetProperties(
                                code = it.code,
                                codeRaffle = it.codeRaffle,
                                codeMyMillion = it.codeMyMillion,
                                codeJokerPlus = it.codeJokerPlus,
                                maxNumbers = it.maxNumbers,
                                minNumbers = it.minNumbers,
                                maxGrids = it.maxGrids,
                                minGridPrice = it.minGridPrice,
                                raffleAmount = it.raffleAmount,
                                nbRaffle = it.nbRaffle,
                                maxDurations = it.maxDurations,
                                durations = it.durations,
                                availablePeriods = it.availablePeriods,
                                subscriptionAvailable = it.subscriptionAvailable,
                                menu = it.menu
                            )
                        }
                    )
                )
            )
        }
}
