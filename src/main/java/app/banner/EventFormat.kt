/*
 * Lists the three layout formats that an event banner can take.
 */
package app.banner

enum class EventFormat {
    CUSTOM,
    ENHANCED,
    STANDARD;
}
