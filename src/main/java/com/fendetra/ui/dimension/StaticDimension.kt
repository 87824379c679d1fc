package com.fendetra.ui.dimension

/**
 * A span along one axis, from origin over size.
 * bottomIsLow tells whether origin is the bottom end or the top end.
 */
open class StaticDimension(
    open val origin: Double,
    open val size: Double,
    protected val bottomIsLow: Boolean = true,
) {

    open val end: Double get() = origin + size
    open val center: Double get() = origin + size / 2
    /**
     * Example: origin 2 and size 3 give bottom 2 and top 5, or bottom 5 and top 2 when bottomIsLow
     * is false.
     */
    open val bottom: Double get() = if (bottomIsLow) origin else end
    open val top: Double get() = if (bottomIsLow) end else origin

	constructor(bottomIsLow: Boolean = true): this(0.0,1.0, bottomIsLow)
}
