/*
 * Three methods that each take a ContentCommitter and report a boolean result.
 */
package o;

/**
 * Receives {@link ContentCommitter} instances.
 */
public interface ContentHandlerBase {
    boolean accept(ContentCommitter commitable);
    boolean offer(ContentCommitter commitable);
    boolean commit(ContentCommitter commitable);
}
