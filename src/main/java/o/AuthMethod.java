package o;

/** The authentication method named by an enhanced auth exchange (o.EnhancedAuth). */
public interface AuthMethod extends MethodInfo {
}
