// Stand-in for ML Kit's bundled Japanese-script recognizer: its pipeline config label (see ocr.vkp.RecognizerCreator).
package com.google.mlkit.vision.text.bundled.japanese.internal

import ocr.vkp.RecognizerCreator

class BundledJapaneseTextRecognizerCreator : RecognizerCreator() {
    override fun getConfigLabel() = "japanese"
}
