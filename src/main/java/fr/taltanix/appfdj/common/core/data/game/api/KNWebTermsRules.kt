/*
 * Serializable wrapper around an optional KNWebTermsFile, with equality, hash and text form all
 * based on that one field.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable
class KNWebTermsRules(val file: KNWebTermsFile? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNWebTermsRules) return false

        if (file != other.file) return false

        return true
    }

    override fun hashCode(): Int {
        // A null file hashes as 0 through Kotlin's nullable hashCode.
        return file.hashCode()
    }

    override fun toString(): String {
        return "KNWebTermsRules(file=$file)"
    }

}
