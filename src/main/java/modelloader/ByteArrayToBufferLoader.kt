package modelloader

import java.nio.ByteBuffer
import y8.l_2

internal class ByteArrayToBufferLoader : ModelLoader<ByteArray, ByteBuffer> {

    override fun load(data: ByteArray, options: l_2): ByteBuffer {
        // wrap shares the array, so later writes to data show in the buffer.
        return ByteBuffer.wrap(data)
    }
}
