/*
 * Turns a remote jackpot player into a JackpotGamePlayer. The participation count is copied as is,
 * and the total win goes through orZero when there is no result. The two jackpot amounts are
 * looked up by their external id, and each stays null when no match is found.
 */
package jackpot

import app.game.model.JackpotGamePlayer
import fr.taltanix.tech.api.itf.model.remote.JackpotGamePlayerRemote
import app.util5.orZero

class JackpotPlayerMapper {

    /**
     * Mapper for jackpot players.
     */
    fun mapJackpotPlayer(remote: JackpotGamePlayerRemote): JackpotGamePlayer =
        with(remote) {
            return JackpotGamePlayer(
                participationCount = participationCount,
                totalWinAmount = result?.totalWinAmount?.value.orZero(),
                obteVikFixedAmount = result?.jackpotsWinDetails?.find {
                    // find keeps only the first entry with this id and ignores any later
                    // duplicates.
                    it.jackpotExternalId == "fdjFixedSuperJackpot2023"
                }?.winAmount?.value,
                obteVikTransnationalAmount = result?.jackpotsWinDetails?.find {
                    it.jackpotExternalId == "transnationalJackpot2023"
                }?.winAmount?.value
            )
        }

    companion object
}
