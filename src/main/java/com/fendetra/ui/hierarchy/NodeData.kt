/*
 * Defines what builder blocks and renderers can reach on a node: its data, its layouts, its render
 * description, and how to add a child and render it.
 */
package com.fendetra.ui.hierarchy

import com.fendetra.ui.layout.DynamicLayout
import com.fendetra.ui.output.RenderDescription

interface NodeData {
    fun interface Renderer {
        fun render(e: NodeData)
    }
    
    val contextData: Any?
    var nodeData: Any?
    val layout: DynamicLayout
    val virtualLayout: DynamicLayout
    val description: RenderDescription

    fun setRenderer(renderer: Renderer)
    fun insertNode(): NodeData
    fun renderOnce()
}
