/*
 * Lists the cookie keys that getKeyValue knows how to extract.
 */
package app.storage2

enum class CookieKey {
    OAD_SID;
}
