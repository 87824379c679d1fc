package com.fendetra.ui.hierarchy

/**
 * The coordinates of the screen's edges, as the caller's renderer counts them.
 */
class Window(val left: Double, val top: Double, val right: Double, val bottom: Double)
