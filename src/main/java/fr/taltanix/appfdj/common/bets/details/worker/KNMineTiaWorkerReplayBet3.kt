/*
 * Forwards the URL and the bingo ID, in that order, to the wrapped bingo lambda.
 */
package fr.taltanix.appfdj.common.bets.details.worker

internal class KNMineTiaWorkerReplayBet3(
    private val bingo: (url: String, bingoID: String) -> Unit
) : Function2<String, String, Unit> {
    override fun invoke(url: String, bingoID: String) {
        bingo(url, bingoID)
    }
}
