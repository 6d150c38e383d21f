package cutter

/**
 * A circle in view pixels: its center and radius.
 */
data class Circle(val x: Int, val y: Int, val radius: Int)
