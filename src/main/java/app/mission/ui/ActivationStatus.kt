/*
 * Lists five activation states, including a technical error and an unavailable offer.
 */
package app.mission.ui

enum class ActivationStatus {
    TO_BE_ACTIVATED,
    IN_PROGRESS,
    TECHNICAL_ERROR,
    OFFER_NOT_AVAILABLE,
    ACTIVATED;
}
