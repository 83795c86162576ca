package app.wire;

/** The options a message builder may be made with; EmptyMessageBuilder takes none of them into account. */
public final class BuilderOptions {
}
