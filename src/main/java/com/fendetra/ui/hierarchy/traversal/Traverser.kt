package com.fendetra.ui.hierarchy.traversal

import com.fendetra.ui.hierarchy.Node

/**
 * Abstract class to traverse the hierarchy of [Node]s and call the given [operation] for every [Node].
 */
abstract class Traverser {
    /**
     * The current [Node] that is processed. Note that this changes over time.
     */
    var current: Node? = null

    /**
     * Entry point for the traversal of the hierarchy.
     *
     * @param first The first [Node] to be processed.
     * @param operation A lambda function with the [Node] as parameter that shall be called for every [Node].
     */
    fun start(first: Node, operation: (Node) -> Unit = {}) {
        // Clear the current node after the traversal so it does not keep referring to the last
        // processed node.
        traverse(first, operation)
        current = null
    }

    /**
     * Traverses the hierarchy of [Node]s and calls the given [operation] for every [Node].
     *
     * @param parent The parent [Node] of the hierarchy.
     * @param operation A lambda function with the [Node] as parameter that shall be called for every [Node].
     */
    abstract fun traverse(parent: Node, operation: (Node) -> Unit = {})

    /**
     * @suppress
     */
    protected fun process(node: Node, operation: (Node) -> Unit) {
        // Single hook through which subclasses run the operation on a node.
        operation(node)
    }

    /**
     * The default traversal order is depth-first.
     */
    internal companion object {
        /**
         * @suppress
         */
        fun createDefaultTraverser(): Traverser = DepthFirstTraverser()
    }
}
