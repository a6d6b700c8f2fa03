/*
 * Enumerates navigation target screens, from LOGIN through account, limit, payment and document
 * screens to REGISTER.
 */
package app.navigation

enum class Screen {
    LOGIN,
    ACCOUNT,
    NEWSLETTER,
    UPLOAD_DOCUMENT_ID,
    CODE_CONF,
    UPLOAD_DOCUMENT_ADD,
    PAYMENT,
    REFERRER,
    BET_LIMIT,
    PAYMENT_LIMIT,
    BET_LIMIT_DECREASE,
    REGISTER;

}
