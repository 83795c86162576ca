// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: an optional value: zbd() = absent, zbe(v) = of(v), zbc() = isPresent, zba() = get.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Objects;

public final class c9_2 {
    private static final c9_2 ABSENT = new c9_2(null);
    private final Object value;

    private c9_2(Object value) {
        this.value = value;
    }

    public static c9_2 zbd() { return ABSENT; }

    public static c9_2 zbe(Object value) { return new c9_2(Objects.requireNonNull(value)); }

    public boolean zbc() { return value != null; }

    public Object zba() {
        if (value == null) throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        return value;
    }

    /**
     * Absent with a null fallback gives null; Guava's or(null) throws.
     */
    public Object zbb(Object fallback) { return value != null ? value : fallback; }

    @Override
    public boolean equals(Object o) { return o instanceof c9_2 && Objects.equals(value, ((c9_2) o).value); }

    @Override
    public int hashCode() { return Objects.hashCode(value); }

    @Override
    public String toString() { return value == null ? "Optional.absent()" : "Optional.of(" + value + ")"; }
}
