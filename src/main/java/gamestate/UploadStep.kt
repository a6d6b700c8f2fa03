/*
 * Declares two upload step constants, CODE_CONF and UPLOAD_DOCUMENT, in that order.
 */
package gamestate

enum class UploadStep {
    CODE_CONF,
    UPLOAD_DOCUMENT;
}
