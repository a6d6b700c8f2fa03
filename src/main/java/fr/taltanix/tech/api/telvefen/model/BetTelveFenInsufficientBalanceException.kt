package fr.taltanix.tech.api.telvefen.model

import fr.taltanix.tech.api.telvefen.model.remote.TelveFenErrorResponseRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenResponseRemote

/**
 * Une erreur lors de la prise de jeu car le
 * solde est insuffisant.
 */
class BetTelveFenInsufficientBalanceException(
    cause: Throwable? = null,
    body: TelveFenResponseRemote? = null,
    bodyError: TelveFenErrorResponseRemote? = null,
) : BetTelveFenException(cause, body, bodyError)
