package util.support

// Always throws; the return type lets callers write `throw throwUnchecked(e)`
fun throwUnchecked(e: Throwable): RuntimeException = throw e

// Checks the class and its superclasses by canonical name
fun Throwable.isProcessCanceled(): Boolean {
  // The match is by name, so the class is not needed on the classpath. Subclasses match through
  // the superclass walk.
  var clazz: Class<*>? = javaClass
  do {
    if (clazz?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
      return true
    }
    clazz = clazz?.superclass
  } while (clazz != null)
  return false
}
