/*
 * Answers whether sign-up parameters hold a non-empty retailer id or promotion code id; either one
 * suffices.
 */
package account

import fr.taltanix.apps.maitre.account.auth.model.SignUpParameters

internal fun SignUpParameters.isAvailable(): Boolean {
    if (this.registrationRetailerId.isNullOrEmpty() && promotionCodeId.isNullOrEmpty())
        return false
    return true
}
