/*
 * Status model whose message is always the mention string passed at construction.
 */
package fr.taltanix.appfdj.common.bets.details.model

class KNMineTiaStatusBilletJOModel(private val mention: String) : KNMineTiaStatusModelProtocol {

    override val betStatusMessage: String get() = mention
}
