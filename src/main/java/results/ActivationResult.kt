package results

import bet.detail.model.Result2

/**
 * Outcome of a mission activation: success without payload, an error whose payload the
 * activation call does not read, or pending when the network could not be reached.
 */
typealias ActivationResult = Result2<Unit, Any?>
