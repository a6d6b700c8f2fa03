/*
 * Enumerates the three tracker statistics states: OPTIN, EXEMPT and OPTOUT.
 */
package fr.taltanix.appfdj.common.core.data.tracking

enum class KNTrackersStatistiqueStateEnum {
    OPTIN,
    EXEMPT,
    OPTOUT
}
