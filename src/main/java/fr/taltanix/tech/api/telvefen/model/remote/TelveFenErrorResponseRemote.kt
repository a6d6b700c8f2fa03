package fr.taltanix.tech.api.telvefen.model.remote

import androidx.annotation.Keep

/**
 * Une réponse du client de rejet de prise de jeu.
 *
 * @property error une erreur.
 */
@Keep
data class TelveFenErrorResponseRemote(
    val error: String?,
)
