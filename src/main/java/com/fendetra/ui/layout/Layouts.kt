/*
 * Extension functions that place a DynamicLayout against its parent or an earlier sibling, or trim
 * it by padding. Each one writes edges or sizes on the receiver and returns it, so calls chain. A
 * later call reads values an earlier one set, so call order changes the result.
 */
package com.fendetra.ui.layout

fun DynamicLayout.listItem(padding: Double): DynamicLayout {
    top = sibling.bottom + padding
    return this
}

fun DynamicLayout.tiled(): DynamicLayout {
    // Stays on the sibling's row if one more sibling width still fits inside the parent, otherwise
    // wraps to the parent's left edge below the sibling. Example: sibling right 60, width 30,
    // parent right 100 gives 90 <= 100, so left becomes 60.
    if (sibling.right + sibling.width <= parent.right) {
        left = sibling.right
        top = sibling.top
    } else {
        left = parent.left
        top = sibling.bottom
    }
    return this
}

fun DynamicLayout.alignLeft(offset: Double = 0.0): DynamicLayout {
    left = parent.left + offset
    return this
}

fun DynamicLayout.alignRight(offset: Double = 0.0): DynamicLayout {
    right = parent.right - offset
    return this
}

fun DynamicLayout.alignTop(offset: Double = 0.0): DynamicLayout {
    top = parent.top + offset
    return this
}

fun DynamicLayout.alignBottom(offset: Double = 0.0): DynamicLayout {
    bottom = parent.bottom - offset
    return this
}

fun DynamicLayout.centered(): DynamicLayout {
    center.set(parent.center)
    return this
}

fun DynamicLayout.scaleWidth(scale: Double): DynamicLayout {
    width = parent.width * scale
    return this
}

/**
 * Each amount is applied to both opposite sides, so the width shrinks by twice horizontal and the
 * height by twice vertical.
 */
fun DynamicLayout.padding(horizontal: Double = 0.0, vertical: Double = 0.0): DynamicLayout {
    left += horizontal
    width -= 2 * horizontal
    top += vertical
    height -= 2 * vertical
    return this
}

/**
 * Each side gets its own inset. Example: left 4 and right 6 move left by 4 and reduce width by 10.
 */
fun DynamicLayout.padding(left: Double = 0.0, top: Double = 0.0, right: Double = 0.0, bottom: Double = 0.0): DynamicLayout {
    this.left += left
    width -= right + left
    this.top += top
    height -= bottom + top
    return this
}

fun DynamicLayout.padding(size: Double = 0.0): DynamicLayout {
    left += size
    width -= 2 * size
    top += size
    height -= 2 * size
    return this
}
