package certification

/** The certification step the player is at. */
enum class CertificationStep {
    CODE_CONF,
    UPLOAD_DOCUMENT
}
