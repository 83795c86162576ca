/*
 * Walks a file tree lazily as a Sequence. Each iterator keeps a stack with one entry per directory
 * being visited. computeNext asks the top entry for its next file, pops entries that are used up,
 * yields plain files and each entry's own directory, and pushes a new entry for every subdirectory
 * it meets. TopDownEntry gives its directory before listing it, while BottomUpEntry lists first
 * and gives the directory last. A root that is neither a file nor a directory yields nothing.
 */
package app.files

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(
    private val root: File,
    private val direction: Direction
) : Sequence<File> {

    /**
     * Fixed at Int.MAX_VALUE, so in practice the depth test never stops the descent.
     */
    private val maxDepth: Int = Int.MAX_VALUE

    /**
     * Every call starts a fresh walk, and directories are listed only as they are reached.
     */
    override fun iterator(): Iterator<File> = FileIterator()

    abstract class FileEntry(val root: File) {
        abstract fun nextFile(): File?
    }

    abstract class DirectoryEntry(rootDir: File) : FileEntry(rootDir)



    private inner class FileIterator : AbstractIterator<File>() {



        private val stack = ArrayDeque<FileEntry>()

        init {
            if (root.isDirectory) {
                stack.push(createEntry(root))
            } else if (root.isFile) {
                stack.push(SingleFileEntry(root))
            } else {
                done()
            }
        }

        private fun createEntry(rootDir: File) = when (direction) {
            Direction.TOP_DOWN -> TopDownEntry(rootDir)
            Direction.BOTTOM_UP -> BottomUpEntry(rootDir)
        }

        override fun computeNext() {
            while (true) {
                // The stack is not empty here, because init either pushes an entry or finishes,
                // and the loop calls done once the last entry is popped.
                val topEntry = stack.peek()!!
                val nextFile = topEntry.nextFile()
                if (nextFile == null) {
                    stack.pop()
                    if (stack.isEmpty()) {
                        break
                    }
                } else if (nextFile == topEntry.root || !nextFile.isDirectory() || stack.size >= maxDepth) {
                    return setNext(nextFile)
                } else {
                    stack.push(createEntry(nextFile))
                }
            }
            done()
        }

        private inner class TopDownEntry(rootDir: File) : DirectoryEntry(rootDir) {
            /** Indicates that root folder is not yet visited */
            private var rootVisited = false
            /** List of files for visiting */
            private var files: Array<File>? = null
            /** Current index in [files] list */
            private var index = 0

            override fun nextFile(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                // Once every listed child has been returned, the entry stays finished.
                if (files != null && index >= files!!.size) {
                    return null
                }
                if (files == null) {
                    files = root.listFiles()
                    // A null or empty listing ends the entry right after its directory was
                    // yielded.
                    if (files == null || files!!.isEmpty()) {
                        return null
                    }
                }
                return files!![index++]
            }
        }

        private inner class BottomUpEntry(rootDir: File) : DirectoryEntry(rootDir) {
            /** Indicates that root folder is not yet visited */
            private var rootVisited = false
            /** List of child files for visiting */
            private var children: Array<File>? = null
            /** Current index in [children] list */
            private var index = 0
            /** Listing is failed */
            private var listFailed = false

            override fun nextFile(): File? {
                // The listing is tried only once, and listFailed stops a null result from being
                // retried.
                if (!listFailed && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        listFailed = true
                    }
                }
                // All children come out before the directory itself, and a failed listing still
                // yields the directory.
                children?.let { children ->
                    if (index < children.size) {
                        return children[index++]
                    }
                }

                if(!rootVisited) {
                    rootVisited = true
                    return root
                }
                return null
            }
        }

        /**
         * Used when the root is a plain file, which is yielded exactly once.
         */
        private inner class SingleFileEntry(rootFile: File) : FileEntry(rootFile) {

            /** Indicates that single file is not yet visited */
            private var visited = false

            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }
    }


}
