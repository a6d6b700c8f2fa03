/*
 * Wraps zero or more BalanceRemote entries in a single list, also protected from shrinking by
 * @Keep.
 */
package fr.taltanix.tech.api.itf.model.remote

import androidx.annotation.Keep

@Keep
data class GamificationIFRemote(val balanceList: List<BalanceRemote>)
