package trackingmapping

import app.adjust.AdjustProxy
import app.analytics.pianosale.PianoConfirmSale
import app.eulerian.EulerianBetProxy
import app.eulerian.EulerianConfirmationProxy
import app.eulerian.EulerianProductProxy
import app.eulerian.EulerianProxy
import app.tracking5.BatchEventProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNAdjustProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNBatchProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianConfirmationProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProductProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNPianoAnalyticsProxy

/**
 * The shared layer's purchase data for the Adjust tracker, field by field.
 */
fun KNAdjustProxy.toAdjustProperties(): AdjustProxy = AdjustProxy(
    transactionAmount = transactionAmount,
    transactionCurrency = transactionCurrency,
    userID = userID,
    orderID = orderID,
    gameName = gameName,
    jokerPlus = jokerPlus,
    origin = origin,
)

/**
 * The shared layer's event for the Batch tracker, field by field.
 */
fun KNBatchProxy.toBatchEventProperties(): BatchEventProxy = BatchEventProxy(
    eventTitle = eventTitle,
    eventValue = eventValue,
    eventAttributes = eventAttributes,
)

/**
 * The shared layer's confirmation page for the Eulerian tracker: the page and the bet, field by
 * field.
 */
fun KNEulerianConfirmationProxy.toConfirmationTrackerProperties(): EulerianConfirmationProxy =
    EulerianConfirmationProxy(
        proxy = proxy.toTrackerProperties(),
        bet = EulerianBetProxy(
            transactionID = bet.transactionID,
            transactionAmount = bet.transactionAmount,
            transactionCurrency = bet.transactionCurrency,
            quantity = bet.quantity,
        ),
    )

/**
 * The shared layer's page for the Eulerian tracker, field by field.
 */
fun KNEulerianProxy.toTrackerProperties(): EulerianProxy = EulerianProxy(
    path = path,
    gameName = gameName,
    productPage = productPage,
    falconID = falconID,
    product = product?.toTrackerProperties(),
)

private fun KNEulerianProductProxy.toTrackerProperties(): EulerianProductProxy = EulerianProductProxy(
    productID = productID,
    group = group,
    params = params,
)

/**
 * One cart item for the whole bet, shaped as the app's own bet confirmation builds it
 * (BetTransactionTracker): the product is the game's event id, the game name and category name
 * it, and the amount is both its price and the turnover, taxes included.
 */
fun KNPianoAnalyticsProxy.toPianoAnalyticsSales(): PianoConfirmSale = PianoConfirmSale(
    transactionId = transactionID,
    cart = PianoConfirmSale.Cart(
        items = listOf(
            PianoConfirmSale.Item(
                productId = eventID,
                name = gameName,
                category = gameCategory,
                priceTaxIncluded = transactionAmount,
            )
        ),
    ),
    turnover = PianoConfirmSale.Turnover(taxIncluded = transactionAmount),
)
