/*
 * Groups seven String values, one per operation, such as gameDetail, postRegistration and result.
 */
package app.betting.model

data class ServiceHasardApi(
    val welriLiaCrossSell: String,
    val confirmCrossSell: String,
    val gameDetail: String,
    val draroLix: String,
    val selvaVel: String,
    val postRegistration: String,
    val result: String,
)
