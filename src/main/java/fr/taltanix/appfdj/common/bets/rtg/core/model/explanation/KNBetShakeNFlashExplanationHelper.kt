/*
 * Builds the explanation shown for the shake-to-flash feature, which generates a Flash grid when
 * the device is shaken. The app configuration's mobile flag picks the phone or tablet image and
 * the matching device word in the text, so both always agree.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetShakeNFlashExplanationHelper(
    private val appConfiguration: KNAppConfiguration
) : KNBetShakeNFlashExplanationHelperProtocol {

    override fun getShakeNFlash(): List<KNExplanationModel> {
        // Both values read the same flag, so a phone image never appears beside "tablette", or the
        // reverse.
        val image = if (appConfiguration.mobile) KNBetExplanationImageEnum.SHAKE_N_FLASH_MOBILE else KNBetExplanationImageEnum.SHAKE_N_FLASH_TABLET
        val device = if (appConfiguration.mobile) "téléphone" else "tablette"
        // The order is title, image, then the body blocks, and the list is rebuilt on each call.
        return listOf(
            KNExplanationModel.KNH1Model("Secouer pour flasher"),
            KNExplanationModel.KNImageModel(image),
            KNExplanationModel.KNBodyModel("Félicitations ! Vous avez découvert la fonctionnalité \"Secouer pour flasher\" qui vous permet de générer une grille Flash en secouant votre $device."),
            KNExplanationModel.KNBodyModel("Vous pouvez désactiver cette fonctionnalité à tout moment depuis la section \"Réglages\"."),
            KNExplanationModel.KNBodyModel("Secouer pour flasher")
        )
    }
}
