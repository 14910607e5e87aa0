package o;

/** The custom attribute that the plugger module provides (o.CustomAttributeFactory); no member is read. */
public interface CustomAttribute {
}
