package app.util

import android.content.res.Resources

/**
 * Provide various utilities for resource names.
 *
 */
object ResourceNames {
    /**
     * Return resource ID as string
     *
     * @param resources The resources to look the names up in, or null
     * @param resourceId The resource ID to be converted to a string
     * @return "@package:type/name", "@type/name" for the app's own resources,
     * or the hex ID when no resources are given.
     */
    @Throws(Resources.NotFoundException::class)
    fun toResourceString(resources: Resources?, resourceId: Int): String {
        return if (resources != null) {
            var prefix: String
            val packageName: String
            if ((resourceId ushr 24 and 0xFF) != 0x7F) {
                prefix = ":"
                packageName = resources.getResourcePackageName(resourceId)
            } else {
                prefix = ""
                packageName = ""
            }
            val typeName = resources.getResourceTypeName(resourceId)
            val entryName = resources.getResourceEntryName(resourceId)
            val builder = StringBuilder(
                2 + packageName.length + prefix.length + typeName.length + entryName.length
            )
            builder.append("@").append(packageName).append(prefix).append(typeName)
            builder.append("/").append(entryName).toString()
        } else {
            StringBuilder("").append(Integer.toHexString(resourceId)).toString()
        }
    }
}
