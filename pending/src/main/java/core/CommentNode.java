/*
 * Represents a comment node whose stored value is the comment text. Serializing writes the whole
 * `<!--text-->` in writeStart, so writeEnd adds nothing, and toString returns the toHtml form.
 */
package core;

import java.io.IOException;

import org.jsoup.nodes.Document;

public class CommentNode extends ValueNode {
    public CommentNode(String data) {
        value = data;
    }

    public String getCommentText() {
        return getValue();
    }

    @Override
    void writeStart(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // The indent is written only when out.ag$a() is true; the comment markers follow either
        // way.
        if (out.ag$a()) indent(accum, depth, out);
        accum.append("<!--").append(getCommentText()).append("-->");
    }

    @Override
    void writeEnd(Appendable appendable, int i, Document.OutputSettings outputSettings) {
        // The whole comment is written by writeStart
    }

    @Override
    public String toString() {
        return toHtml();
    }

    @Override
    public String getNodeName() {
        return "#comment";
    }
}
