package com.fendetra.ui.dimension

/**
 * A [StaticDimension] whose values can be set, starting at origin 0 and size 1.
 * Setting one of origin, end, center or size keeps, of the others, the one that was set most recently;
 * the rest follow. After [resetPriorities], it acts as if origin and then size had just been set.
 */
class DynamicDimension(bottomIsLow: Boolean = true) : StaticDimension(bottomIsLow) {
    /**
     * SIZE's fraction is never read, because place handles SIZE on its own branch whenever it is
     * the kept or the changed value.
     */
    private enum class Value(val fraction: Double) { ORIGIN(0.0), CENTER(0.5), END(1.0), SIZE(0.0) }

    private var start = 0.0
    private var length = 1.0

    /**
     * The values set so far, the most recent first.
     */
    private val priorities = mutableListOf<Value>()

    /**
     * place needs at least one entry other than the changed value, so the list must never start
     * empty.
     */
    init {
        resetPriorities()
    }

    override var origin: Double
        get() = start
        set(value) = place(Value.ORIGIN, value)

    override var size: Double
        get() = length
        set(value) = place(Value.SIZE, value)

    override var center: Double
        get() = super.center
        set(value) = place(Value.CENTER, value)

    /**
     * When bottomIsLow, coordinates grow upward, so top is the high end.
     */
    override var top: Double
        get() = super.top
        set(value) = place(if (bottomIsLow) Value.END else Value.ORIGIN, value)

    override var bottom: Double
        get() = super.bottom
        set(value) = place(if (bottomIsLow) Value.ORIGIN else Value.END, value)

    fun resetPriorities() {
        priorities.clear()
        priorities += listOf(Value.SIZE, Value.ORIGIN)
    }

    private fun place(changed: Value, value: Double) {
        // The list always holds at least two distinct values, so first always finds one.
        val kept = priorities.first { it != changed }
        val keptValue = if (kept == Value.SIZE) length else start + kept.fraction * length
        if (changed == Value.SIZE) {
            length = value
            start = keptValue - kept.fraction * length
        } else {
            // Both are positions with different fractions, so the divisor is never zero. Example:
            // END kept at 10 and ORIGIN set to 2 gives length (2 - 10) / (0 - 1) = 8.
            if (kept != Value.SIZE) length = (value - keptValue) / (changed.fraction - kept.fraction)
            start = value - changed.fraction * length
        }
        // Moving the changed value to the front makes it the one kept by the next call.
        priorities.remove(changed)
        priorities.add(0, changed)
    }
}
