/*
 * Game types a draw announce can be built for, and each one selects a builder.
 */
package fr.taltanix.appfdj.common.draws.announce.model

enum class KNDrawAnnounceModelGameTypeEnum {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EUROMILLIONS,
    EURODREAMS,
    KENO,
    AMIGO,

}
