package fonts;

/** Describes an animator that AnimatorController.addAnimator builds. */
public interface AnimatorSpec {
}
