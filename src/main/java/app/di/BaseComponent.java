package app.di;

/** A component of the event transport's provider graph. */
public abstract class BaseComponent {
}
