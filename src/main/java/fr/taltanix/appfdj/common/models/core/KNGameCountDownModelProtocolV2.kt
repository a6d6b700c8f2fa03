/*
 * Declares the two nullable countdown labels a game model exposes.
 */
package fr.taltanix.appfdj.common.models.core

interface KNGameCountDownModelProtocolV2 {
    val gameCountDownCloseLabel: String?
    val gameCountDownLabel: String?
}
