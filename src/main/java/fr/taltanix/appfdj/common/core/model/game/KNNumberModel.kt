package fr.taltanix.appfdj.common.core.model.game

import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * NumberModel qui est une implémentation de [KNNumberModelProtocol].
 * Générique aux différents jeux
 * @property type Le [KNNumberTypeEnum] du modèle.
 * @property value Le [String] du modèle.
 * @property selected Le [Boolean] du modèle.
 * @property disabled Le [Boolean] du modèle.
 */
public data class KNNumberModel(
    override val type: KNNumberTypeEnum,
    override val value: String,
    override val selected: Boolean = false,
    override val disabled: Boolean = false
) : KNNumberModelProtocol
