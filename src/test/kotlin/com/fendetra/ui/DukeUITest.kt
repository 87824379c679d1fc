/*
 * Exercises DukeUI frames: each test builds a node tree in a ui block, then walks it with the
 * traverse helpers and checks orientation, rendering, layouts or visit order against the 10 by 10
 * viewport from screen().
 */
package com.fendetra.ui

import com.fendetra.ui.hierarchy.DukeUI
import com.fendetra.ui.hierarchy.NodeData
import com.fendetra.ui.hierarchy.Viewport
import com.fendetra.ui.hierarchy.Window
import com.fendetra.ui.layout.listItem
import com.fendetra.ui.layout.padding
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class DukeUITest {
    @Test
    fun `window and viewport set the orientation and the root's layout`() {
        // The default window has top 0 and bottom 10, so left counts up but bottom does not;
        // swapping top and bottom below flips bottomIsLow.
        screen().run { assertTrue(leftIsLow); assertFalse(bottomIsLow) }
        assertTrue(screen(Window(0.0, 10.0, 10.0, 0.0)).bottomIsLow)
        // This window has the default orientation, yet the negative viewport width and height are
        // expected to flip both flags while the root layout still reports width 4 and height 5.
        val mirrored = DukeUI(Window(0.0, 0.0, 1.0, 1.0), Viewport(2.0, 3.0, -4.0, -5.0))
        assertFalse(mirrored.leftIsLow)
        assertTrue(mirrored.bottomIsLow)
        assertEquals(listOf(2.0, 3.0, 4.0, 5.0), mirrored.firstElement.layout.xywh())
    }

    @Test
    fun `a frame renders each node once, parents before their children`() {
        val ui = screen()
        ui.data = "context"
        val visited = mutableListOf<String>()
        val rendered = mutableListOf<String>()
        // The default renderer sees the ui's data as contextData; the expected list shows the root
        // is never handed to it.
        ui.defaultRender = NodeData.Renderer { rendered += "${it.nodeData} in ${it.contextData}" }
        ui.ui { root ->
            root.nodeData = "root"
            val a = root.insertNode().apply { nodeData = "a" }
            a.insertNode().nodeData = "a1"
            root.insertNode().apply { nodeData = "b"; setRenderer { rendered += "b by its own" } }
        }
        // renderOnce runs twice per node, yet each node may add at most one entry.
        ui.traverse.depthFirst { visited += "${it.nodeData}"; it.renderOnce(); it.renderOnce() }
        assertEquals(listOf("root", "a", "a1", "b"), visited)
        assertEquals(listOf("a in context", "a1 in context", "b by its own"), rendered)
    }

    @Test
    fun `the same ui block gives the same layouts in every frame`() {
        val ui = screen()
        repeat(3) {
            val layouts = mutableListOf<List<Double>>()
            ui.ui { root ->
                root.layout.edit { _, _ -> padding(0.5) }
                // Root padding 0.5 leaves 0.5, 0.5, 9, 9; horizontal padding 1 gives x 1.5 and
                // width 7, and listItem(1.0) places the children at y 1.5 and 1.5 + 2 + 1 = 4.5.
                repeat(2) { root.insertNode().layout.edit { _, _ -> height = 2.0; listItem(1.0); padding(1.0, 0.0) } }
            }
            ui.traverse.depthFirst { layouts += it.layout.xywh() }
            assertEquals(listOf(listOf(0.5, 0.5, 9.0, 9.0), listOf(1.5, 1.5, 7.0, 2.0), listOf(1.5, 4.5, 7.0, 2.0)), layouts)
        }
    }

    @Test
    fun `the breadth-first traversal visits level by level`() {
        val ui = screen()
        ui.ui { root ->
            root.nodeData = "R"
            for (name in listOf("A", "B", "C")) {
                val grandchild = root.insertNode().apply { nodeData = name }.insertNode().apply { nodeData = name + "1" }
                if (name == "B") grandchild.insertNode().nodeData = "B11"
            }
        }
        val visited = mutableListOf<String>()
        ui.traverse.breadthFirst { visited += "${it.nodeData}" }
        assertEquals(listOf("R", "A", "B", "C", "A1", "B1", "C1", "B11"), visited)
    }
}
