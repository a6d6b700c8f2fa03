package lw0

import org.kodein.di.bindings.BindingDI

/**
 * Kodein's factory/multiton binding receiver (the DI seen from inside a binding that takes an
 * argument) under the name the shared code imports.
 */
typealias b_2<C> = BindingDI<C>
