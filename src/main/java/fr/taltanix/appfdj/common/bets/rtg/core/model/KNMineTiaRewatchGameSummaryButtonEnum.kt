/*
 * Two identifiers that tell apart buttons on the rewatch game summary.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

enum class KNMineTiaRewatchGameSummaryButtonEnum {
    BINGO_REWATCH, GAMIFICATION_PROGRESSION
}
