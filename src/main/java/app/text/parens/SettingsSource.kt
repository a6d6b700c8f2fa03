/*
 * Declares a settings contract with setters for display flags, selection, options, enablement and
 * visibility, plus reads of the active, selected and policy state. The nested helpers call
 * getPolicy on each use, so their answers follow whatever policy an implementation returns at that
 * moment.
 */
package app.text.parens

import selection.SelectionItem

interface SettingsSource {
    fun setMode(item: NextSmjgRepository)
    fun setLayout(layoutType: DrawSelectorUIModelMapper)
    fun setCompact(isCompact: Boolean)
    fun setWrapped(isWrapped: Boolean)
    fun setTrimmed(isTrimmed: Boolean)
    fun setIndented(isIndented: Boolean)
    fun setSorted(isSorted: Boolean)
    fun setSource(positionActionsSource: BaseBetFragment)
    fun getSelectedItems(): Set<SelectionItem>
    fun setSelectedItems(items: Set<SelectionItem>)
    fun setOptions(items: Set<CarouselMapper>)
    fun setEnabled(enabled: Boolean)
    fun setVisible(isVisible: Boolean)
    fun isActive(): Boolean
    fun getPolicy(): ParenthesesPolicy
    fun isSelected(): Boolean

    // Shortcuts that read the flags of the current policy.
    object PolicyHelpers {
        @JvmStatic
        fun isUnlessEmpty(source: SettingsSource) = source.getPolicy().unlessEmpty

        /**
         * Of the enum's three constants, this is true only for ALWAYS_PARENTHESIZED.
         */
        @JvmStatic
        fun isAlwaysParenthesized(source: SettingsSource) = source.getPolicy().alwaysParenthesized
    }
}
