package o;

/**
 * Single-method listener; implementations receive the SharedValues passed to onEvent.
 */
public interface changeValue {
   void onEvent(SharedValues sharedValues);
}
