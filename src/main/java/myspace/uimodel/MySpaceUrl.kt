/*
 * Holds five string values, one per named MySpace destination.
 */
package myspace.uimodel

data class MySpaceUrl(
    val withdrawal: String,
    val pathAdvantageECR: String,
    val playscanStatus: String,
    val pathPrivacyPolicy: String,
    val fdjAndMe: String,
)
