/*
 * Three bet states as plain constants, with no fields or behavior.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

enum class KNBetStateEnum {
    OPE,
    SUS,
    CLO
}
