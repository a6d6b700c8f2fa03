package fastadapter.adapters

import com.mikepenz.fastadapter.adapters.ModelAdapter

/**
 * The FastAdapter adapter that turns models into items, under the name its readers use.
 */
typealias AbstractItemAdapter<Model, Item> = ModelAdapter<Model, Item>
