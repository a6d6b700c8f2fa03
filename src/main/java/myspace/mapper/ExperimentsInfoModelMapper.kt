/*
 * Renders each experiment key and its variation as one dynamic text line, in map iteration order.
 */
package myspace.mapper

import app.banner.TextUIModel

class ExperimentsInfoModelMapper {

    fun mapExperiments(experiments: Map<String, String>): List<TextUIModel> = experiments.map { (key, value) ->
        TextUIModel.DynamicString("Test $key - variation $value")
    }

    companion object
}
