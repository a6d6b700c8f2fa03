/*
 * Converts each KNIllikoLobbyIdEnum to its KNLobbyIdEnum counterpart, one to one.
 */
package fr.taltanix.appfdj.common.core.data.common

/**
 * The when has no else branch, so adding a KNIllikoLobbyIdEnum constant stops compilation until it
 * is mapped here.
 */
fun KNIllikoLobbyIdEnum.toLobbyIDEnum(): KNLobbyIdEnum = when (this) {
    KNIllikoLobbyIdEnum.GRATTAGE -> KNLobbyIdEnum.ILLIKO_GRATTAGE

    KNIllikoLobbyIdEnum.EXCLU_WEB -> KNLobbyIdEnum.ILLIKO_EXCLUS_WEB
}
