package com.fendetra.ui.layout

import com.fendetra.ui.dimension.DynamicDimension
import com.fendetra.ui.hierarchy.DukeUI

/**
 * A mutable [Layout] implementation that is used for the hierarchy of [Node]s.
 */
abstract class DynamicLayout(context: DukeUI) : Layout {
    /**
     * Each axis is a separate DynamicDimension, oriented by the context's leftIsLow and
     * bottomIsLow flags.
     */
    private val horizontal = DynamicDimension(context.leftIsLow)
    private val vertical = DynamicDimension(context.bottomIsLow)
    override val center = Center()
    abstract val parent: Layout
    abstract val sibling: Layout
    abstract val isFirst: Boolean
    /**
     * Every setter repeats its write on this layout when it is non-null. A layout whose virtual is
     * null ends the chain, so mirroring cannot recurse forever.
     */
    protected abstract val virtual: DynamicLayout?

    /**
     * The up left x-coordinate of [DynamicLayout].
     */
    override var x: Double
        get() = horizontal.origin
        set(value) {
            horizontal.origin = value
            virtual?.x = value
        }

    /**
     * The width of [DynamicLayout].
     */
    override var width: Double
        get () = horizontal.size
        set(value) {
            horizontal.size = value
            virtual?.width = value
        }

    /**
     * The right x-coordinate of [DynamicLayout].
     */
    override var right: Double
        /**
         * The right edge is the horizontal dimension's top end, and the left edge is its bottom
         * end.
         */
        get () = horizontal.top
        set(value) {
            horizontal.top = value
            virtual?.right = value
        }

    /**
     * The left x-coordinate of [DynamicLayout].
     */
    override var left: Double
        get () = horizontal.bottom
        set(value) {
            horizontal.bottom = value
            virtual?.left = value
        }

    /**
     * The up left y-coordinate of [DynamicLayout].
     */
    override var y: Double
        get() = vertical.origin
        set(value) {
            vertical.origin = value
            virtual?.y = value
        }

    /**
     * The height of [DynamicLayout].
     */
    override var height: Double
        get () = vertical.size
        set(value) {
            vertical.size = value
            virtual?.height = value
        }

    /**
     * The top y-coordinate of [DynamicLayout].
     */
    override var top: Double
        get () = vertical.top
        set(value) {
            vertical.top = value
            virtual?.top = value
        }

    /**
     * The bottom y-coordinate of [DynamicLayout].
     */
    override var bottom: Double
        get () = vertical.bottom
        set(value) {
            vertical.bottom = value
            virtual?.bottom = value
        }

    /**
     * Edits the layout properties of [DynamicLayout].
     *
     * @param setLayout Lambda function with [DynamicLayout], [parent] [Layout], and [sibling] [Layout] as parameters to edit the layout properties of [DynamicLayout].
     * @see [DynamicLayout]
     */
    inline fun edit(setLayout: DynamicLayout.(parent: Layout, sibling: Layout) -> Unit) {
        // The receiver is this layout, and the lambda gets the parent and sibling layouts as
        // arguments.
        setLayout(parent, sibling)
    }

    /**
     * Edits the layout of [DynamicLayout] with the given [LayoutSetter].
     *
     * @param setter [LayoutSetter] to set the layout of [DynamicLayout].
     * @see [DynamicLayout], [LayoutSetter]
     */
    fun edit(setter: LayoutSetter) {
        with(setter) {
            set(parent, sibling)
        }
    }

    /**
     * Resets the priorities on both axes, and only on this layout; the virtual layout is not
     * touched.
     */
    internal fun resetPriorities() {
        horizontal.resetPriorities()
        vertical.resetPriorities()
    }

    /**
     * Copies only the origin and the size, and each write is also mirrored into the virtual
     * layout. Edges and center come from the dimensions.
     */
    internal fun copy(other: Layout) {
        x = other.x
        y = other.y
        width = other.width
        height = other.height
    }

    /**
     * The center of a [DynamicLayout].
     */
    open inner class Center : Point {
        /**
         * Center writes are mirrored into the virtual layout's center as well.
         */
        override var x: Double
            get() = horizontal.center
            set(value) {
                horizontal.center = value
                virtual?.center?.x = value
            }

        override var y: Double
            get() = vertical.center
            set(value) {
                vertical.center = value
                virtual?.center?.y = value
            }

        /**
         * Sets x first and then y, both through the mirroring setters.
         */
        fun set(other: Point) {
            x = other.x
            y = other.y
        }
    }

    override fun toString(): String = Layout.toString(this)
}
