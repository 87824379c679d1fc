/*
 * A tree node whose children form a singly linked list through child and next. _child and _next
 * keep nodes that were created earlier, so after reset() a later insertNode revives those nodes
 * and their layouts instead of building new ones. Rendering happens at most once between resets.
 */
package com.fendetra.ui.hierarchy

import com.fendetra.ui.layout.DynamicLayout
import com.fendetra.ui.layout.LayoutFactory
import com.fendetra.ui.output.RenderDescription

class Node internal constructor(
    private val context: DukeUI,
    layout: LayoutFactory.ConcreteLayout,
) : NodeData {
    private var _next: Node? = null
    var next: Node? = null
        private set

    private var _child: Node? = null
    var child: Node? = null
        private set

    override var nodeData: Any? = null

    override val description: RenderDescription = RenderDescription(context, layout.virtual)

    private var wasRendered = false

    override fun setRenderer(renderer: NodeData.Renderer) { this.renderer = renderer }

    /**
     * This is copied from the context when the node is built. Later changes to defaultRender reach
     * this node only through reset().
     */
    private var renderer: NodeData.Renderer = context.defaultRender

    override val layout: DynamicLayout = layout

    override val virtualLayout = layout.virtual

    private val layoutFactory: LayoutFactory get() = context.layoutFactory

    override val contextData: Any? get() = context.data

    /**
     * Walks to the last linked child and appends after it, or makes the first child when there are
     * no children.
     */
    override fun insertNode(): NodeData {
        var nextChild = child
        if (nextChild != null) {
            while (nextChild!!.next != null) nextChild = nextChild.next
            return nextChild.addNext()
        }
        return addFirstChild()
    }

    override fun renderOnce() {
        if (!wasRendered) {
            renderer.render(this)
            wasRendered = true
        }
    }

    private fun addNext(): Node {
        // Reuses the cached sibling when there is one, so its layout keeps its factory wiring.
        next = if (_next == null) {
            createNewNextNode()
        } else _next
        return next!!
    }

    private fun createNewNextNode(): Node {
        val nextLayout = layoutFactory.createNextSibling(layout)
        val node = Node(context, nextLayout)
        next = node
        _next = node
        return node
    }

    private fun addFirstChild(): Node {
        child = if (_child == null) {
            createNewChildNode()
        } else _child
        return child!!
    }

    private fun createNewChildNode(): Node {
        val node = Node(context, layoutFactory.createFirstChild(virtualLayout))
        child = node
        _child = node
        return node
    }

    /**
     * Unlinks child and next but keeps the cached nodes. It also restores the default renderer,
     * allows one more render, and copies the parent's layout back.
     */
    fun reset() {
        next = null
        child = null
        renderer = context.defaultRender
        wasRendered = false
        layout.resetPriorities()
        layout.copy(layout.parent)
    }
}
