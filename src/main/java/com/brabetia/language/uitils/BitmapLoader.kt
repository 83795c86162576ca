package com.brabetia.language.uitils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * use closes the stream after decoding, even when decoding throws.
 */
object BitmapLoader {
    /** The picture behind uri, or null when its data is no picture; a uri that can't be read throws IOException. */
    fun loadBitmap(resolver: ContentResolver, uri: Uri): Bitmap? =
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
