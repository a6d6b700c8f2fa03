package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

/**
 * Modèle des sélections des périodes relatives aux grilles en cours de création.
 */
interface KNBetDurationsModelProtocol {

    /**
     * Titre de la section.
     */
    val betDurationsTitle: KNLabelModelProtocol

    /**
     * Sélecteur des séries de périodes de la grille.
     */
    val betDurationsSelector: List<KNBetDurationModelProtocol>

    /**
     * Explication de la section.
     */
    val betDurationsExplanation: KNBetExplanationEnum?

    /**
     * Avertissement de la section.
     */
    val betDurationsWarning: String?
}
