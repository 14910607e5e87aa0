package shared;

/** The attributes a ViewStyle carries (written from its caller StyleHolder; it calls no member). */
public interface StyleAttributes {
}
