/*
 * Unchecked error raised when a response lacks requested draw ids; its message lists both groups.
 */
package fr.taltanix.tech.api.draw.info.draw.model

class MissingDrawsException(ids: List<String>, missingIds: List<String>) :
    RuntimeException(
        "La réponse api ne contient pas tous les ids de tirage requis " +
            "$ids, voici les manquants : $missingIds"
    )
