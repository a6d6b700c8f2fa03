/*
 * Section kinds a recap page can report through its type property.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

enum class KNDrawResultRecapPageTypeEnum {
    NUMBER,
    SECONDARY_NUMBER,
    JOKER,
    MY_MILLION,
    RAFFLE
}
