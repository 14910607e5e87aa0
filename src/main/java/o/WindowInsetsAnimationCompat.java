package o;

/** The base a shared.Registrar extends (written from that caller; it declares no members of its own). */
public interface WindowInsetsAnimationCompat {
}
