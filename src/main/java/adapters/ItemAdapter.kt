package adapters

/**
 * The list item adapter under the name the components use: the fastadapter library's ItemAdapter.
 */
typealias ItemAdapter<Item> = com.mikepenz.fastadapter.adapters.ItemAdapter<Item>
