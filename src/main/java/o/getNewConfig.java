package o;

/** A configuration that an o.ComponentActivity$ExtraData is made with. */
public interface getNewConfig {
}
