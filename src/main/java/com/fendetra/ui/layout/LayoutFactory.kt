package com.fendetra.ui.layout

import com.fendetra.ui.hierarchy.DukeUI
import com.fendetra.ui.hierarchy.Viewport
import kotlin.math.abs

/**
 * A factory that is used to initialize parts of the [Node] tree pieces by pieces.
 *
 * It is used by each [Node] to initialize its fields and to initialize the tree pieces on
 * adding and removing [Node]s.
 */
internal class LayoutFactory(private val context: DukeUI) {
    /**
     * Creates a [ConcreteLayout] instance with the given [parent], [sibling] and [isFirst] properties.
     *
     * @param parent The parent [Layout].
     * @param sibling The sibling [Layout].
     * @param isFirst Whether the [ConcreteLayout] is the first child of a node.
     * @return A [ConcreteLayout] instance with the given properties.
     */
    fun create(parent: Layout, sibling: Layout, isFirst : Boolean = false) =
        ConcreteLayout(parent, sibling, isFirst)

    /**
     * Creates a [ConcreteLayout] instance with the given [parent] and [sibling] that is the first child.
     *
     * @param parent The parent [Layout].
     * @param sibling The sibling [Layout].
     * @return A [ConcreteLayout] which is the first child.
     */
    fun createFirst(parent: Layout, sibling: Layout) = create(parent, sibling, true)

    /**
     * Creates the first child and first sibling with parent is layout.
     *
     * @param layout The parent [DynamicLayout] to get the child and sibling of its two children.
     * @return The first child [ConcreteLayout] with parent is [layout].
     */
    fun createFirstChild(layout: DynamicLayout) = createFirst(layout, createPreSiblingLayout(layout))

    /**
     * Creates the next sibling of a given [layout].
     *
     * @param layout The layout that comes right before the new sibling.
     * @return The sibling of [layout] with the same parent of [layout] that comes right after [layout].
     */
    fun createNextSibling(layout: DynamicLayout) =
        create(layout.parent, layout, false)

    /**
     * Creates a [StaticLayout] given [viewport] for the first node of the node hierarchy.
     *
     * @param viewport The given [Viewport] instance.
     * @return A [StaticLayout] instance as base layout.
     */
    fun createBaseLayout(viewport: Viewport) = object : StaticLayout(context) {
        // These are stored once at creation, so later changes to the viewport are not seen here.
        override val x: Double = viewport.x
        override val y: Double = viewport.y
        // A negative size becomes positive, e.g. a width of -800 becomes 800, while x and y are
        // kept as given.
        override val width: Double = abs(viewport.width)
        override val height: Double = abs(viewport.height)
    }

    /**
     * Creates a first node with [Layout] as [viewport].
     *
     * @param viewport The given [Viewport] instance.
     * @return The first node with base layout.
     *
     * @see [createBaseLayout].
     */
    fun createBaseFirst(viewport: Viewport) =
        createBaseLayout(viewport).let { createFirst(it, createPreSiblingLayout(it)) }

    /**
     * Instantiate the pre-sibling of a layout with parent layout.
     *
     * @param parent The parent [Layout] to get the parent's properties such as x, y values.
     * @return The pre-sibling layout of a node. Thought it is a layout, it is not a real [Node].
     */
    fun createPreSiblingLayout(parent: Layout) =
        object : StaticLayout(context) {
            // These getters read the parent live with zero size, so the first child's sibling
            // always sits at the parent's current origin and takes up no space.
            override val x: Double get() = parent.x
            override val y: Double get () = parent.y
            override val width: Double get () = 0.0
            override val height: Double get () = 0.0
        }

    /**
     * A [DynamicLayout] implementation.
     *
     * @param parent The parent [Layout] to get the parent's layout properties.
     * @param sibling The sibling [Layout].
     * @param isFirst Whether the [ConcreteLayout] is the first child of a node.
     */
    internal inner class ConcreteLayout(override val parent: Layout, override val sibling: Layout,
                                        override val isFirst: Boolean)
        : DynamicLayout(context) {
        /**
         * Declared above init so that it already exists when copy() mirrors writes into it.
         */
        public override val virtual: DynamicLayout = VirtualLayout(this)

        init {
            // A new layout starts with its parent's origin and size.
            copy(parent)
        }
    }

    /**
     * Virtual [DynamicLayout] that is used to keep the [ConcreteLayout] info.
     *
     * @param layout The "main" [DynamicLayout] that this virtual layout mirrors.
     */
    internal inner class VirtualLayout(private val layout: DynamicLayout)
        : DynamicLayout(context) {
        /**
         * These are delegated live to the main layout, so they always match it.
         */
        override val parent: Layout get() = layout.parent
        override val sibling: Layout get() = layout.sibling
        /**
         * Null stops the mirroring here, so writes into this layout are not passed on.
         */
        override val virtual: DynamicLayout? = null
        override val isFirst: Boolean get() = layout.isFirst

        init {
            // layout.parent is already set at this point, because ConcreteLayout's constructor
            // properties are assigned before its virtual field is created.
            copy(parent)
        }
    }
}
