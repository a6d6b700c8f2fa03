/*
 * Contract to attach a view and later detach it; "in T" lets an attachable for a supertype stand
 * in for one of a subtype.
 */
package app.ui.contract

interface ViewAttachable<in T> {
    fun attachView(view: T)
    fun detachView()
}
