/*
 * Holds the optional history bets model and optional security notice, exposed read-only through
 * the protocol's properties.
 */
package fr.taltanix.appfdj.common.history.model

data class KNHistoryModel(
    private val _historyBets: KNHistoryBetsModelProtocol?,
    private val _historySecurityInfo: String?
) : KNHistoryModelProtocol {
    override val historyBets: KNHistoryBetsModelProtocol? get() = _historyBets
    override val historySecurityInfo: String? get() = _historySecurityInfo
}
