package app.di;

/** An event's payload: its encoding and bytes. */
public final class TaskType {
    public final String encoding;
    public final byte[] bytes;

    public TaskType(String encoding, byte[] bytes) {
        this.encoding = encoding;
        // The array is kept as given, not copied.
        this.bytes = bytes;
    }
}
