/*
 * Immutable data holder grouping a token string, an AccountSpaceConfig and myDatas.
 */
package app.betting.model

data class AccountApi(
    val jwtToken: String,
    val fdjAndMe: AccountSpaceConfig,
    val myDatas: String
)
