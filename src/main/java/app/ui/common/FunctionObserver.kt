/*
 * Wraps a function as a LiveData Observer whose equality and hash come from the wrapped function,
 * so two wrappers of one function match.
 */
package app.ui.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function
  
  override fun onChanged(o: T) {
    function.invoke(o)
  }
  
  override fun equals(other: Any?): Boolean {
    // Any observer that also implements FunctionAdapter can compare equal, not only a
    // FunctionObserver.
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()
  }
  
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
