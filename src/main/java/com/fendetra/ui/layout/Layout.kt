package com.fendetra.ui.layout

/**
 * A rectangular area that defines the screen space of a [DukeUI].
 */
interface Layout {
    /**
     * The up left x-coordinate of [Layout].
     */
    val x: Double

    /**
     * The up left y-coordinate of [Layout].
     */
    val y: Double

    /**
     * The width of [Layout].
     */
    val width: Double

    /**
     * The height of [Layout].
     */
    val height: Double

    /**
     * The center position of [Layout].
     */
    val center: Point

    /**
     * The left x-coordinate of [Layout].
     */
    val left: Double

    /**
     * The bottom y-coordinate of [Layout].
     */
    val bottom: Double

    /**
     * The top y-coordinate of [Layout].
     */
    val top: Double

    /**
     * The right x-coordinate of [Layout].
     */
    val right: Double

    /**
     * toString reports only the origin and size; edges and center are left out.
     */
    companion object {
        /**
         * @suppress
         */
        fun toString(layout: Layout): String =
            "layout: x: ${layout.x}, y: ${layout.y}, width: ${layout.width}, height: ${layout.height}"

        /**
         * Wraps a plain lambda whose first argument takes the place of the DynamicLayout receiver.
         */
        fun createLayoutSetter(block: (DynamicLayout, Layout, Layout) -> Unit): LayoutSetter =
            LayoutSetter(block)

    }
}
