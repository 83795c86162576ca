package control;

/** A view whose clicks count only in some states (1 and 3); ClickListener's last branch hands such clicks on. */
public abstract class StateController {
    /**
     * Set directly. Nothing here limits it to known states.
     */
    public int state;

    public abstract void handleClick();
}
