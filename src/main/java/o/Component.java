package o;

/** The component that an o.ComponentProvider hands out. */
public interface Component {
}
