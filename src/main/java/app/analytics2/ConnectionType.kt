/*
 * Lists the connection states, each keyed by a string equal to its name.
 */
package app.analytics2

enum class ConnectionType(val key: String) {

    MOBILE("MOBILE"), WIFI("WIFI"), OFFLINE("OFFLINE"), UNKNOWN("UNKNOWN");

}
