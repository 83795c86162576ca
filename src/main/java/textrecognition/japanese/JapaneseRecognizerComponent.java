/*
 * Describes a bundled recognizer option set whose identity rests only on the supplied executor;
 * the fixed strings give the creator class, module and label, and getExecutor hands the executor
 * back unchanged.
 */
package textrecognition.japanese;

import java.util.Arrays;
import java.util.concurrent.Executor;

import util.ObjectUtils;

import textrecognition.RecognizerOptions;

/**
 * Options describing the bundled Japanese text recognizer module.
 */
public final class JapaneseRecognizerComponent implements RecognizerOptions {
   public final Executor executor;

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof JapaneseRecognizerComponent)) {
         return false;
      } else {
         JapaneseRecognizerComponent other = (JapaneseRecognizerComponent)obj;
         // Two instances are equal only when ObjectUtils.equal reports their executors equal, so
         // instances built with different executors are distinct.
         return ObjectUtils.equal(this.executor, other.executor);
      }
   }

   @Override
   public int hashCode() {
      // Hashes only the executor, which keeps hashCode consistent with equals.
      return Arrays.hashCode(new Object[]{this.executor});
   }

   @Override
   public final boolean isBundled() {
      return true;
   }

   @Override
   public final String getCreatorClass() {
      return "com.google.mlkit.vision.text.bundled.japanese.internal.BundledJapaneseTextRecognizerCreator";
   }

   @Override
   public final String getModuleId() {
      return "com.google.mlkit.dynamite.text.japanese";
   }

   @Override
   public final String getLabel() {
      return "text-recognition-japanese";
   }

   @Override
   public final Executor getExecutor() {
      return this.executor;
   }

   @Override
   public final int getVersion() {
      return 24318;
   }

   @Override
   public final int priority() {
      return 4;
   }

   /**
    * The executor is stored as given, with no null check here.
    */
   public JapaneseRecognizerComponent(Executor executor) {
      this.executor = executor;
   }
}
