package lw0

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Kodein's provider/singleton binding receiver (the DI seen from inside a binding without
 * argument) under the name the shared code imports.
 */
typealias k_2<C> = NoArgBindingDI<C>
