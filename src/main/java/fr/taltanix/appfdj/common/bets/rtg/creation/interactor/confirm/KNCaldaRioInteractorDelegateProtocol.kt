package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

/**
 * Callbacks from the confirm interactor to its scene; init is documented as the first call, before
 * any error or navigation.
 */
interface KNCaldaRioInteractorDelegateProtocol {
    /**
     * Invoked first by the interactor to pass initial confirm data.
     *
     * @param confirmAction an instance of <code>KNCaldaRioAction</code> that indicates the context of the initialization.
     * @param confirmModel an instance of <code>KNCaldaRioModelProtocol</code> that containts confirm initial data to display (if needed).
     */
    fun init(confirmAction: KNCaldaRioAction,
             confirmModel: KNCaldaRioModelProtocol)

    /**
     * Error management method is invoked by the interactor when an error occured during the treatments of the action.
     *
     * @param confirmAction the <code>KNCaldaRioAction</code> that is being treated.
     * @param confirmErrorModel the <code>KNErrorModelProtocol</code> for the specific error.
     */
    fun error(confirmAction: KNCaldaRioAction,
              confirmErrorModel: KNErrorModelProtocol)

    /**
     * This method is called by the interactor is order for the scene to navigate to the play screen.
     *
     * @param gameType an instance of <code>KNGameTypeEnum</code> that indicates the kind of game to play.
     * @param mode an instance of <code>KNBetModeEnum</code> that indicates the game mode.
     * @param preference an instance of <code>KNBetPreferenceEnum</code> that indicates the game preference.
     */
    fun goToPlayRTG(gameType: KNGameTypeEnum,
                    mode: KNBetModeEnum,
                    preference: KNBetPreferenceEnum)

    /**
     * Bingo is launched from a game ID and URL, not from the mode and preference that goToPlayRTG
     * takes.
     */
    fun goToPlayBingo(gameType: KNGameTypeEnum,
                      gameID: String,
                      url: String)

    fun goToPlayIlliko(gameType: KNGameTypeEnum,
                       offerCode: String,
                       gameCode: String,
                       provider: String,
                       url: String)

    /**
     * Argument order differs from goToPlayIlliko: gameCode comes before offerCode here, so
     * positional calls cannot be copied between the two.
     */
    fun goToGamePresentation(gameType: KNGameTypeEnum,
                             gameCode: String,
                             offerCode: String,
                             provider: String)

    fun goToWebview(url: String)

    fun goToExternalUrl(url: String)

    fun goToBetHistory()

    fun goToJalvaRelHistory()


    /**
     * The whole explanation list arrives in one call, so the scene gets every help entry at once.
     */
    fun displayHelpLayer(confirmExplanation: List<KNExplanationModel>)
}
