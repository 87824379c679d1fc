package com.fendetra.ui.hierarchy

/**
 * The area of the [Window] that a [DukeUI] lays its nodes out in.
 */
class Viewport(val x: Double, val y: Double, val width: Double, val height: Double)
