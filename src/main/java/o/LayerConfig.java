package o;

/** Config of a layer: the prefix of its action names (o/LayerActionDispatcher). */
public class LayerConfig {
    public String prefix;
}
