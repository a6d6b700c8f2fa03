/*
 * Converts one model type into another, where a null result means the input is not handled.
 */
package modelloader

import coil.request.Options

interface ModelLoader<Data : Any, out Result : Any> {

    fun load(data: Data, options: Options): Result?
}
