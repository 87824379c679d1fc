/*
 * Builds a tree with a unit window and unit viewport, adds three children under the root, each
 * with its own label and layout edits, then walks the tree depth-first and renders each node once.
 */
package com.fendetra.ui

import com.fendetra.ui.hierarchy.DukeUI
import com.fendetra.ui.hierarchy.NodeData
import com.fendetra.ui.hierarchy.Viewport
import com.fendetra.ui.hierarchy.Window
import com.fendetra.ui.layout.listItem
import com.fendetra.ui.layout.padding

fun main() {
    val ui = DukeUI(Window(0.0, 0.0, 1.0, 1.0), Viewport(0.0, 0.0, 1.0, 1.0))
    // Must be set before any node is created, because each node copies the default renderer when
    // it is built.
    ui.defaultRender = NodeData.Renderer { println("${it.nodeData}: ${it.layout}") }
    ui.ui { root ->
        for (name in listOf("first", "second", "third")) {
            root.insertNode().apply {
                nodeData = name
                layout.edit { _, _ -> height = 0.25; listItem(0.0625); padding(0.125, 0.0) }
            }
        }
    }
    ui.traverse.depthFirst { it.renderOnce() }
}
