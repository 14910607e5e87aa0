package o;

/**
 * A callback that receives a {@link ContentCommitter}.
 */
public interface ContentHandler25 {

    void register(ContentCommitter commitable);
}
