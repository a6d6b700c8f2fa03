/*
 * Opens a named classpath resource as a stream, or returns null when it isn't found.
 */
package resource

import java.io.InputStream

class ResourceLoader {
	fun openResource(resourceName: String): InputStream? {
		val loader = this.javaClass.classLoader ?: return ClassLoader.getSystemResourceAsStream(resourceName)
		val url = loader.getResource(resourceName) ?: return null
		val conn = url.openConnection()
		// Each call reads a fresh connection.
		conn.useCaches = false

		return conn.inputStream
	}
}
