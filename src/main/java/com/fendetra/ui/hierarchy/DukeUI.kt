/*
 * Holds the root of a node tree and works out axis direction by comparing the window with the
 * viewport. The root node is built lazily from the viewport through the layout factory. ui() gives
 * the root an empty renderer and then runs the builder on it. Traversals start from that root.
 */
package com.fendetra.ui.hierarchy

import com.fendetra.ui.hierarchy.traversal.BreadthFirstTraverser
import com.fendetra.ui.hierarchy.traversal.DepthFirstTraverser
import com.fendetra.ui.hierarchy.traversal.Traverser
import com.fendetra.ui.layout.Layout
import com.fendetra.ui.layout.LayoutFactory
import com.fendetra.ui.layout.StaticLayout

class DukeUI(
    val window: Window,
    val viewport: Viewport
) {
    val leftIsLow: Boolean
    val bottomIsLow: Boolean

    var defaultRender: NodeData.Renderer = NodeData.Renderer { }

    val traverse: Traversal = Traversal()

    internal val layoutFactory = LayoutFactory(this)

    /**
     * Lazy, so the root is built on first access, and it takes whatever defaultRender holds at
     * that moment.
     */
    private val firstNode by lazy { Node(this, layoutFactory.createBaseFirst(viewport)) }

    init {
        // An axis counts as low-first when the window direction and the viewport sign agree. With
        // window left 0, right 1 and viewport width 1, both tests are true, the xor is false, and
        // leftIsLow is true.
        leftIsLow = !((window.right>window.left) xor (viewport.width >=0))
        bottomIsLow = !((window.top>window.bottom) xor (viewport.height>=0))
    }

    /**
     * Any other information needs to render any of the nodes, apart from the things described every dukeUI element.
     */
    var data: Any? = null

    val firstElement: NodeData get() = firstNode

	inline fun ui(block: (NodeData) -> Unit) {
		firstElement.setRenderer(firstElementRender)
		block(firstElement)
	}

    /**
     * The position is read from the parent through getters on each access, so it follows later
     * moves of the parent, while its size stays zero.
     */
    fun createPreSiblingLayout(parent: Layout): StaticLayout = object: StaticLayout(this) {
        override val x: Double get() = parent.x
        override val y: Double get() = parent.y
        override val width: Double get() = 0.0
        override val height: Double get() = 0.0
    }

    inner class Traversal {
        private val depthFirst: Traverser = DepthFirstTraverser()
        private val breadthFirst: Traverser = BreadthFirstTraverser()
        fun depthFirst(operation: (Node) -> Unit = {}) = depthFirst.start(firstNode,operation)
        fun breadthFirst(operation: (Node) -> Unit = {}) = breadthFirst.start(firstNode,operation)
    }

    companion object {
        val firstElementRender = NodeData.Renderer {}
    }
}
