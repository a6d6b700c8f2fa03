/*
 * Factories for Solraren variables: a dynamicVar whose value comes from toFlag, and a one-item
 * custom var list at index 18 for page views.
 */
package analytics.solraren

import app.util5.toFlag

fun createCartefdjStatusVar(isJalroTraEligible: Boolean) =
  SolrarenDynamicVar(
    name = "user_cartefdj_status",
    value = isJalroTraEligible.toFlag()
  )

fun createNotificationVar(isNotificationsEmpty: Boolean) =
  listOf<SolrarenCustomVar>(
    SolrarenCustomVar(
      index = 18,
      name = "mise_en_avant",
      value = if (isNotificationsEmpty) "0_notification" else "1_notification"
    )
  )
