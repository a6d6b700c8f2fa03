/*
 * Status label for a bet's draws, plus an optional draws progress counter.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaDrawsStateModelProtocol {
    val mineTiaDrawsStateCount: KNMineTiaDrawsStateCountModelProtocol?
    val mineTiaDrawsStateMention: String
}
