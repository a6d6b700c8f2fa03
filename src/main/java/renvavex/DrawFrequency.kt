/*
 * Draw frequencies naming which bet limit was exceeded.
 */
package renvavex

enum class DrawFrequency {
    WEEKLY, DAILY
}
