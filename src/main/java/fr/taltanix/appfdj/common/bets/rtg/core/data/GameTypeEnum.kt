package fr.taltanix.appfdj.common.bets.rtg.core.data

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Les jeux ne proposent pas d'option de jeu.
 */
fun KNGameTypeEnum.gameAllowOption() =
    (this != KNGameTypeEnum.SUPER_LOTO && this != KNGameTypeEnum.LOTO_NOEL && this != KNGameTypeEnum.AMIGO && this != KNGameTypeEnum.EURODREAMS)
