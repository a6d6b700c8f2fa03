/*
 * Wraps the byte array in a ByteBuffer without copying, so both share the same storage.
 */
package modelloader

import java.nio.ByteBuffer
import coil.request.Options

internal class ByteArrayToBufferLoader : ModelLoader<ByteArray, ByteBuffer> {

    override fun load(data: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
