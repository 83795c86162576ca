// Stand-in for ML Kit's bundled Chinese-script recognizer: its pipeline config label (see ocr.vkp.RecognizerCreator).
package com.google.mlkit.vision.text.bundled.chinese.internal

import ocr.vkp.RecognizerCreator

class BundledChineseTextRecognizerCreator : RecognizerCreator() {
    override fun getConfigLabel() = "chinese"
}
