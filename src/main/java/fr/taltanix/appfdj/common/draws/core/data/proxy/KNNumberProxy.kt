package fr.taltanix.appfdj.common.draws.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * One drawn number or code as the draw worker hands it out: its kind and its value as written in
 * the draw result.
 */
data class KNNumberProxy(
    val type: KNNumberTypeEnum,
    val value: String
)
