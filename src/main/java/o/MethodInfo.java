package o;

/** Names an authentication method (o.EnhancedAuth.getIcon). */
public interface MethodInfo {
}
