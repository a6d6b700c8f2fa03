/*
 * Holds the current view between attachView and detachView, which resets it to null.
 */
package app.ui.binding

import app.ui.contract.ViewAttachable

abstract class BasePresenter<V> : ViewAttachable<V> {

    var view: V? = null
        private set

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
