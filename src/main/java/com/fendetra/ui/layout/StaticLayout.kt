/*
 * Derives edges and center from the layout's x, y, width and height through two StaticDimension
 * helpers. The context flags for each axis are passed to the helpers.
 */
package com.fendetra.ui.layout

import com.fendetra.ui.dimension.StaticDimension
import com.fendetra.ui.hierarchy.DukeUI

abstract class StaticLayout(context: DukeUI) : Layout {
    private val horizontal = object : StaticDimension(context.leftIsLow) {
        override val origin: Double get() = x
        override val size get() = width
    }
    private val vertical = object : StaticDimension(context.bottomIsLow) {
        override val origin get() = y
        override val size get() = height
    }
    override val center: Point = object : Point {
        override val x get() = horizontal.center
        override val y get() = vertical.center
    }
    /**
     * Left and right come from the horizontal helper's bottom and top, and bottom and top from the
     * vertical one's, so the axis mapping rests on StaticDimension.
     */
    override val left get() = horizontal.bottom
    override val right get() = horizontal.top
    override val bottom get() = vertical.bottom
    override val top get() = vertical.top
    override fun toString() = Layout.toString(this)
}
