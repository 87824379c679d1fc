package com.fendetra.ui

import com.fendetra.ui.hierarchy.DukeUI
import com.fendetra.ui.hierarchy.Viewport
import com.fendetra.ui.hierarchy.Window

fun main() {
    val ui = DukeUI(Window(0.0, 0.0, 1.0, 1.0), Viewport(0.0,0.0,1.0,1.0))
}
