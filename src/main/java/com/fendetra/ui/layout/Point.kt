/*
 * Read-only 2D coordinate, used here for a layout's center.
 */
package com.fendetra.ui.layout

interface Point {
    val x: Double
    val y: Double
}
