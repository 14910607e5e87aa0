/*
 * Contract for a clause that registers a select instance with a block.
 */
package o;

public interface SelectionClause {
    <R> void register(SelectionInstance<? super R> select, UnaryFunction<? super ResumeHandle<? super R>, ? extends Object> block);
}
