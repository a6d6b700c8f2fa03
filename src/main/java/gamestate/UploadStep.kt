package gamestate

/**
 * Two upload stages; their ordinals follow declaration order, CODE_CONF 0, UPLOAD_DOCUMENT 1.
 */
internal enum class UploadStep {
    CODE_CONF,
    UPLOAD_DOCUMENT;
}
