package com.fendetra.ui.hierarchy.traversal

import com.fendetra.ui.hierarchy.Node

/**
 * In this [Traverser] implementation, the traversal of the hierarchy of [Node]s
 * is done in the breadth-first order.
 */
internal class BreadthFirstTraverser : Traverser() {
    override fun traverse(parent: Node, operation: (Node) -> Unit) {
        // Holds the first child of each visited node, so every sibling chain at one depth is
        // finished before any chain below it starts.
        val nextLevel = ArrayDeque<Node>()
        var current: Node? = parent
        while (current != null) {
            this.current = current
            operation(current)
            current.child?.let { nextLevel.addLast(it) }
            // Follow the sibling chain first; once it ends, resume with the oldest queued child
            // chain. The loop ends when both are exhausted.
            current = current.next ?: nextLevel.removeFirstOrNull()
        }
    }
}
