package o;

/** An enhanced authentication exchange: the method it uses (o.EnhancedAuth). */
public interface AuthView {
    MethodInfo getIcon();
}
