/*
 * Builds the confirmation dialog shown before an ABO+ subscription is cancelled. It holds a fixed
 * French title and body text plus two labelled buttons, and each button carries a routing action
 * defined by the bet-details action type.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel

/**
 * Holds no state, so one instance can serve any number of reads.
 */
class KNBetJalvaRelDeleteModelFactory: KNBetJalvaRelDeleteModelFactoryProtocol {

    /**
     * This is a getter, so every read constructs a fresh model; the validate button routes with
     * KNDelete and the cancel button with KNCancel.
     */
    override val betJalvaRelDeleteModel: KNBetJalvaRelDeleteModelProtocol
        get() = KNBetJalvaRelDeleteModel(
            _betJalvaRelDeleteTitle = "Résiliation de mon ABO+",
            _betJalvaRelDeleteBody = "Vous ne bénéficierez plus de l'enregistrement automatique de vos prises de jeu. " +
                    "Votre résiliation sera immédiate.\n\n" +
                    "Toutes les prises de jeu enregistrées préalablement à votre demande de résiliation " +
                    "et pour lesquelles le tirage n'a pas eu lieu sont maintenues.\n\n" +
                    "Si une de ces prises de jeu s'avère gagnante, votre gain sera versé sur votre compte Exemple®.\n\n" +
                    "Vous recevrez un mail confirmant votre résiliation",
            _betJalvaRelDeleteValidate = KNValidationLabelModel(
                validationLabelValue = "Résilier",
                validationLabelAction = KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete,
            ),
            _betJalvaRelDeleteCancel = KNValidationLabelModel(
                validationLabelValue = "Annuler",
                validationLabelAction = KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNCancel
            )
        )
}
