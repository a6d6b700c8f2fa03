/*
 * Custom-choice event; actionFor tracks only the categories mapped to true.
 */
package app.privacy2

import consent2.ConsentType

data class ValidateChoice(
    val cookies: Map<ConsentType, Boolean>,
): PrivacyTracking()
