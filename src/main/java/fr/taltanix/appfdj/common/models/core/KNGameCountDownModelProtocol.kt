/*
 * Countdown contract: close date as a Long, plus closing label and color.
 */
package fr.taltanix.appfdj.common.models.core

interface KNGameCountDownModelProtocol {
    val gameCountDownCloseDate: Long
    val gameCountDownCloseLabel: String
    val gameCountDownColor: String
}
