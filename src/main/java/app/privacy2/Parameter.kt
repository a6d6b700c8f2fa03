/*
 * Banner parameter event; with no toString override, this data object prints "Parameter".
 */
package app.privacy2

data object Parameter: PrivacyTracking()
