/*
 * Lists eleven verification kinds as constants, ending with UNKNOWN.
 */
package app.mission.ui

enum class VerificationType {
    BET_PLAY,
    IDENTITY,
    ADDRESS_CODE,
    ADDRESS_UPLOAD_DOCUMENT,
    LIMIT,
    DEPOSIT,
    ARTICLE,
    DISCONNECTION,
    CONSENT_MAIL,
    QUIZ,
    UNKNOWN,
}
