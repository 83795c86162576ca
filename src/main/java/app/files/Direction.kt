/*
 * Sets whether FileTreeWalk yields a directory before its contents or after them.
 */
package app.files

enum class Direction {
    TOP_DOWN,
    BOTTOM_UP
}
