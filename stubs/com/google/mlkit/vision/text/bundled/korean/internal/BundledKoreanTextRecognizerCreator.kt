// Stand-in for ML Kit's bundled Korean-script recognizer: its pipeline config label (see ocr.vkp.RecognizerCreator).
package com.google.mlkit.vision.text.bundled.korean.internal

import ocr.vkp.RecognizerCreator

class BundledKoreanTextRecognizerCreator : RecognizerCreator() {
    override fun getConfigLabel() = "korean"
}
