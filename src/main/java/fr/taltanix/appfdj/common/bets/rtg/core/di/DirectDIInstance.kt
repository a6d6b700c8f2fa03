package fr.taltanix.appfdj.common.bets.rtg.core.di

import org.kodein.di.DirectDIBase
import org.kodein.type.TypeToken

/**
 * Kodein's DirectDI.Instance(type, tag) under its renamed name: resolves the binding of the given
 * type and tag (null for the untagged binding).
 */
internal fun <T : Any> DirectDIBase.instance(type: TypeToken<T>, tag: Any?): T =
    Instance(type, tag)

/**
 * Kodein's DirectDI.Instance(argType, type, tag, arg) under its renamed name: resolves a factory
 * binding of the given type and tag, called with arg.
 */
internal fun <A, T : Any> DirectDIBase.instanceWithArgument(argType: TypeToken<in A>, type: TypeToken<T>, tag: Any?, arg: A): T =
    Instance(argType, type, tag, arg)
