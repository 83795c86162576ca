// Stand-in for ML Kit's bundled Latin-script recognizer: its pipeline config label (see ocr.vkp.RecognizerCreator).
package com.google.mlkit.vision.text.bundled.latin.internal

import ocr.vkp.RecognizerCreator

class BundledLatinTextRecognizerCreator : RecognizerCreator() {
    override fun getConfigLabel() = "latin"
}
