package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fc;

/** A message field parsed on first use: its bytes (cachedData) or its message (protobuf's LazyFieldLite). */
public class LazyFieldState {
    /**
     * The field's bytes as they were read, kept until the field is parsed.
     */
    public byte[] cachedData;
    public fc value;
}
