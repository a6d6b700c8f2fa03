/*
 * Models a criterion's status and progress, counting activations against a maximum, with optional
 * data, name and link code.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class CriteriaRemote(
    val dataType: String,
    val datas: DataRemote?,
    val nbActivation: Int,
    val nbMaxActivation: Int,
    val progression: Int,
    val status: String,
    val displayName: String?,
    val linkCode: String?
)
