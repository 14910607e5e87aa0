package fonts;

public interface PropertyHolder<D, E, V> extends Getter<D, E, V>, Mutable<V> {
  PropertyHolder.Setter<D, E, V> getSetter();

  interface Setter<D, E, V> extends Mutable.Action<V>,
      Binding<D, E, V, Options> {}
}
