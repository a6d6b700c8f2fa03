package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class KNAbstractMineTiaInteractorExceptionHandler(
  private val interactor: KNAbstractMineTiaInteractor,
  private val action: KNMineTiaAction,
) : CoroutineExceptionHandler,
  AbstractCoroutineContextElement(
    CoroutineExceptionHandler,
  ) {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable,
  ) {
    // The thrown exception is handed to the handler that getExceptionHandler builds for the
    // action, with a block that reports the generic error to the delegate.
    interactor.getExceptionHandler(action) {
      interactor.delegate?.get()?.error(action, KNMineTiaErrorHelper.getGeneric())
    }.handleException(context, exception)
  }
}
