/*
 * BaseFeature built with false that exposes an Operation through getOp.
 */
package o;

public class TransitionStyle extends BaseFeature {
    private Operation op;

    public Operation getOp() {
        return this.op;
    }

    protected TransitionStyle() {
        super(false);
    }
}
