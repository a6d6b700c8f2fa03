/*
 * Groups the Default, IO and Main dispatchers behind open properties, so subclasses can substitute
 * other dispatchers.
 */
package core.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatchers {
    open val defaultDispatcher = Dispatchers.Default
    open val ioDispatcher = Dispatchers.IO
    open val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
}
