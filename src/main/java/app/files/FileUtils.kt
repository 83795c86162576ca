/*
 * Deletes a file or tree, children before parents, returning false if anything remains.
 */
package app.files

import java.io.File

fun File.deleteRecursively(): Boolean {
    var res = true
    for (it in FileTreeWalk(this, Direction.BOTTOM_UP)) {
        if ( (!it.delete()) && it.exists()) res = false
    }
    return res
}
