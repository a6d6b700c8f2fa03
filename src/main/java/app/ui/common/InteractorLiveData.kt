/*
 * MutableLiveData that attaches the delegate to the interactor while it has active observers and
 * detaches it once they are all inactive.
 */
package app.ui.common

import androidx.lifecycle.MutableLiveData
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

class InteractorLiveData<T, D : Any>(
  private val interactor: KNUIInteractorProtocol<D>,
  private val delegate: D,
  private val action: (() -> Unit)?,
) : MutableLiveData<T>() {

  override fun onActive() {
    super.onActive()
    interactor.attach(delegate)
    // Runs after attach on every activation, when an action is given.
    action?.invoke()
  }

  override fun onInactive() {
    super.onInactive()
    interactor.detach()
  }
}
