package bindings

import org.kodein.di.bindings.BindingDI

/**
 * Kodein's factory binding context (the receiver of a factory binding's lambda), under its renamed name.
 */
typealias BaseBetFragment<C> = BindingDI<C>
