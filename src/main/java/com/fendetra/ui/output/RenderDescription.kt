package com.fendetra.ui.output

import com.fendetra.ui.hierarchy.DukeUI
import com.fendetra.ui.layout.DynamicLayout

/**
 * What a renderer is given to draw a node: its [DukeUI] and its [layout].
 */
class RenderDescription(val context: DukeUI, val layout: DynamicLayout)
