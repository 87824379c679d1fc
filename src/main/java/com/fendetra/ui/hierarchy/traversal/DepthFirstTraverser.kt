package com.fendetra.ui.hierarchy.traversal

import com.fendetra.ui.hierarchy.Node

/**
 * In this [Traverser] implementation, the traversal of the hierarchy of [Node]s
 * is done in the depth-first order.
 */
internal class DepthFirstTraverser : Traverser() {
    override fun traverse(parent: Node, operation: (Node) -> Unit) {
        var current: Node? = parent
        while (current != null) {
            this.process(current, operation)
            // Recurse into the whole child chain before moving on to the next sibling, so
            // recursion depth grows with tree depth.
            current.child?.let { traverse(it, operation) }
            // The next sibling is read before reset() is called, so reset() cannot change which
            // node is visited next.
            current.let {
                current = it.next
                it.reset()
            }
        }
    }
}
