package modelloader

import y8.l_2

interface ModelLoader<Data : Any, out Result : Any> {

    /**
     * Returns null when this loader does not handle the given data.
     */
    fun load(data: Data, options: l_2): Result?
}
