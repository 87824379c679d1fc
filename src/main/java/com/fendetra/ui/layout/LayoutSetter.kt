package com.fendetra.ui.layout

/**
 * A function interface that sets the layout of a [DynamicLayout].
 */
fun interface LayoutSetter {
    /**
     * Sets the given [Layout] for the given [DynamicLayout].
     *
     * @receiver [DynamicLayout] to be set.
     * @param parent [Layout] of the parent [Node] of the [DynamicLayout]'s [Node].
     * @param sibling [Layout] of the previous sibling [Node] of the [DynamicLayout]'s [Node].
     */
    fun DynamicLayout.set(parent: Layout, sibling: Layout)
}
