package fr.taltanix.tech.api.telvefen.model

import fr.taltanix.tech.api.telvefen.model.remote.TelveFenErrorResponseRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenResponseRemote

/**
 * Une erreur lors de la prise de jeu.
 */
open class BetTelveFenException(
    cause: Throwable? = null,
    body: TelveFenResponseRemote? = null,
    bodyError: TelveFenErrorResponseRemote? = null,
) : Exception(
    "Erreur lors de la validation d'une prise de jeu TelveFen" +
        (body?.let { ", body: $body" } ?: "") +
        (bodyError?.let { ", bodyError: $bodyError" } ?: ""),
    cause,
)
