package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * How to perform a promotion. Criteria are used to describe the conditions necessary for qualifying the player for the promotion.
 * @param dataType The type of data listed in datas.
 * @param datas The data that are queried for the promotion.
 * @param nbActivation The number of activations for the target.
 * @param nbMaxActivation The number of activation when the criteria is fully satisfied.
 * @param progression The progression of the criteria satisfaction.
 * @param status The satisfaction status of the criteria.
 */
@Keep
internal data class CriteriaRemote(
        val dataType: String,
        val datas: DataRemote?,
        val nbActivation: Int,
        val nbMaxActivation: Int,
        val progression: Int,
        val status: String
)
