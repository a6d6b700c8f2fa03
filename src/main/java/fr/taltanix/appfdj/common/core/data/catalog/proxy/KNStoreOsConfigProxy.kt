package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Configuration des Stores
 * Par défaut, si aucune configuration n'est renseignée, la configuration normale retrouvée dans les Strings doit s'appliquer
 * @param android configuration spécifique à Android
 * @param ios configuration spécifique à iOS
 */
data class KNStoreOsConfigProxy (
    val android: String = "",
    val ios: String = "",
)
