/*
 * Holds five shared singleton values and forwards init and wipe calls to AlraLin after a null
 * check. Each value is copied once, while the class initializes, from a constant on another type,
 * and is then exposed through a static getter. The fields are final and set only in the static
 * block, so every getter returns the same object for as long as the class is loaded. init needs an
 * Application, but wipe accepts any Context.
 */
package o;

import android.app.Application;
import android.content.Context;

import com.alralin.nonui.AlraLin;

public final class AlraLinInitializer {
    private static final ConstraintAnchor anchor;
    private static final TargetFinder findTarget;
    private static final OppositeAnchor oppositeAnchor;
    private static final DependentsSet dependentsSet;
    private static final AnchorOwner owner;
    public static final AlraLinInitializer INSTANCE = new AlraLinInitializer();

    public static final ConstraintAnchor getAnchor() {
        return anchor;
    }

    public static final TargetFinder getFindTarget() {
        return findTarget;
    }

    public static final OppositeAnchor getOppositeAnchor() {
        return oppositeAnchor;
    }

    public static final DependentsSet getDependentsSet() {
        return dependentsSet;
    }

    public static final AnchorOwner getOwner() {
        return owner;
    }

    /**
     * Private, so INSTANCE is the only instance; every member is static, so callers never need it
     * to reach anything.
     */
    private AlraLinInitializer() {
    }

    static {
        // Each local is assigned once and copied straight into its field, and the getters read
        // only the fields, so the order of these pairs has no effect on what they return.
        ConstraintAnchor constraintAnchor;
        TargetFinder targetValue;
        OppositeAnchor oppositeValue;
        DependentsSet dependentsValue;
        AnchorOwner ownerValue;
        constraintAnchor = ConstraintAnchor.Instrument;
        anchor = constraintAnchor;
        targetValue = TargetFinder.DEFAULT;
        findTarget = targetValue;
        oppositeValue = OppositeAnchor.INSTANCE;
        oppositeAnchor = oppositeValue;
        dependentsValue = DependentsSet.INSTANCE;
        dependentsSet = dependentsValue;
        ownerValue = AnchorOwner.INSTANCE;
        owner = ownerValue;
    }

    /**
     * Requires an Application, not just a Context. The argument is null-checked before
     * AlraLin.init receives it.
     */
    public static final void init(Application application) {
        LangUtils.checkNotNullParameter(application, "application");
        AlraLin.init(application);
    }

    /**
     * Same null check as init. What gets wiped is left to AlraLin.wipe.
     */
    public static void wipe(Context context) {
        LangUtils.checkNotNullParameter(context, "context");
        AlraLin.wipe(context);
    }
}
