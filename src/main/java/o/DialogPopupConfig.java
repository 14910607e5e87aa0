package o;

/** A dialog popup's config, only named (as a constructor argument it ignores) by o.StaticLayoutMeasurer; no member is read. */
public class DialogPopupConfig {
}
