/*
 * Declares an abstract subclass of sb_2 that adds no members of its own.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sb_2;

public abstract class AbstractMessageBuilder extends sb_2 {
}
