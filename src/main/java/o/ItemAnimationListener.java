package o;

/** Told when a view's animation (ChatBindingAdapters.setFadeInAnimation) ends. */
public interface ItemAnimationListener {
    void onAnimationEnd();
}
