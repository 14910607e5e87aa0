package o;

/**
 * Single-method callback for each event, so it can be a lambda target.
 */
public interface convertToConstraintSet {
    void accept(fireNewValue event);
}
