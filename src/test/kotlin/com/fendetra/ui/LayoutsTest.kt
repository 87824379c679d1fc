/*
 * Checks how layout edits resolve against a 10 by 10 parent: placed builds one child per call in a
 * fresh ui, and the cases cover setting order, flipped windows, layout setters and the stacking,
 * tiling and padding helpers.
 */
package com.fendetra.ui

import com.fendetra.ui.hierarchy.DukeUI
import com.fendetra.ui.hierarchy.NodeData
import com.fendetra.ui.hierarchy.Viewport
import com.fendetra.ui.hierarchy.Window
import com.fendetra.ui.layout.*
import kotlin.test.Test
import kotlin.test.assertEquals

fun screen(window: Window = Window(0.0, 0.0, 10.0, 10.0)) = DukeUI(window, Viewport(0.0, 0.0, 10.0, 10.0))

fun Layout.xywh() = listOf(x, y, width, height)

class LayoutsTest {
    // Also asserts that layout and virtualLayout agree once the frame is built, so every placed
    // case checks both.
    private fun placed(ui: DukeUI = screen(), setter: DynamicLayout.() -> Unit): List<Double> {
        var child: NodeData? = null
        ui.ui { root -> child = root.insertNode().apply { layout.edit { _, _ -> setter() } } }
        assertEquals(child!!.layout.xywh(), child!!.virtualLayout.xywh())
        return child!!.layout.xywh()
    }

    @Test
    fun `setting a value keeps the one set most recently before it`() {
        // The value set first stays fixed: width 5 centred gives x 2.5, and alignRight then width
        // 3 keeps right at 10, so x is 7.
        assertEquals(listOf(2.5, 0.0, 5.0, 10.0), placed { scaleWidth(0.5); centered() })
        assertEquals(listOf(2.5, 0.0, 5.0, 10.0), placed { centered(); scaleWidth(0.5) })
        assertEquals(listOf(7.0, 0.0, 3.0, 10.0), placed { alignRight(); scaleWidth(0.3) })
        // The last alignRight replaces the earlier right edge rather than the left one, so left
        // stays 0 and width becomes 8.
        assertEquals(listOf(0.0, 0.0, 8.0, 10.0), placed { alignLeft(); alignRight(); alignRight(2.0) })
        assertEquals(listOf(0.0, 1.0, 10.0, 7.0), placed { alignTop(1.0); alignBottom(2.0) })
        // In a window that counts bottom up, bottom 2 and top 8 give y 2 and height 6.
        assertEquals(listOf(0.0, 2.0, 10.0, 6.0), placed(screen(Window(0.0, 10.0, 10.0, 0.0))) { bottom = 2.0; top = 8.0 })
    }

    @Test
    fun `a layout setter edits as an edit block does`() {
        var child: NodeData? = null
        screen().ui { root ->
            child = root.insertNode().apply {
                // Right is set to 9 first, so width 4 keeps that edge and x becomes 5.
                layout.edit(Layout.createLayoutSetter { layout, parent, _ -> layout.right = parent.right - 1.0; layout.width = 4.0 })
            }
        }
        assertEquals(listOf(5.0, 0.0, 4.0, 10.0), child!!.virtualLayout.xywh())
    }

    @Test
    fun `the helpers stack, tile and pad`() {
        val stacked = mutableListOf<Double>()
        val tiles = mutableListOf<List<Double>>()
        screen().ui { root ->
            repeat(3) { stacked += root.insertNode().layout.apply { edit { _, _ -> height = 2.0; listItem(1.0) } }.y }
            val row = root.insertNode()
            // Two tiles of width 4 fit in the 10-wide row, so the third wraps to y 3.
            repeat(3) { tiles += row.insertNode().layout.apply { edit { _, _ -> width = 4.0; height = 3.0; tiled() } }.xywh() }
        }
        assertEquals(listOf(1.0, 4.0, 7.0), stacked)
        assertEquals(listOf(listOf(0.0, 0.0, 4.0, 3.0), listOf(4.0, 0.0, 4.0, 3.0), listOf(0.0, 3.0, 4.0, 3.0)), tiles)
        // Two arguments pad horizontally then vertically; four give x 1, y 2, width 10 - 1 - 3 and
        // height 10 - 2 - 4.
        assertEquals(listOf(1.0, 2.0, 8.0, 6.0), placed { padding(1.0, 2.0) })
        assertEquals(listOf(1.0, 2.0, 6.0, 4.0), placed { padding(1.0, 2.0, 3.0, 4.0) })
        assertEquals(listOf(1.0, 1.0, 8.0, 8.0), placed { padding(1.0) })
    }
}
