/*
 * Sealed root of the tracked privacy events, which actionFor dispatches exhaustively.
 */
package app.privacy2

sealed class PrivacyTracking
