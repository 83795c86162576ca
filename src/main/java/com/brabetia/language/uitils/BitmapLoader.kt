package com.brabetia.language.uitils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapLoader {
    /** The picture behind uri, or null when it can't be read. */
    fun loadBitmap(resolver: ContentResolver, uri: Uri): Bitmap? =
        runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
