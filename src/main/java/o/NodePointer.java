package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A JSON Pointer (RFC 6901) such as "/studies/0": its tokens, with "~1" read as "/" and "~0" as "~".
 */
public class NodePointer {
    private final List<String> tokens;

    public NodePointer(String path) {
        this(new ArrayList<>());
        if (!path.isEmpty()) {
            for (String token : Arrays.asList(path.substring(1).split("/", -1))) {
                tokens.add(token.replace("~1", "/").replace("~0", "~"));
            }
        }
    }

    private NodePointer(List<String> tokens) {
        this.tokens = tokens;
    }

    /** The root's parent: it names no node (JSON null), so an operation on the root itself takes its root branch. */
    private static final NodePointer ABOVE_ROOT = new NodePointer(new ArrayList<>());

    /** The pointer without its last token. */
    public NodePointer getParent() {
        return tokens.isEmpty() ? ABOVE_ROOT : new NodePointer(new ArrayList<>(tokens.subList(0, tokens.size() - 1)));
    }

    /** The last token, or "" for the root. */
    public String getLastToken() {
        return tokens.isEmpty() ? "" : tokens.get(tokens.size() - 1);
    }

    /** The node this pointer names in the document; a token that names nothing throws. */
    public JsonElement resolve(JsonElement document) {
        if (this == ABOVE_ROOT) {
            return JsonNull.INSTANCE;
        }
        JsonElement node = document;
        for (String token : tokens) {
            node = node.isJsonArray() ? node.getAsJsonArray().get(Integer.parseInt(token)) : node.getAsJsonObject().get(token);
            if (node == null) {
                throw new IllegalArgumentException("no node at " + this);
            }
        }
        return node;
    }

    @Override
    public String toString() {
        StringBuilder path = new StringBuilder();
        for (String token : tokens) {
            path.append('/').append(token.replace("~", "~0").replace("/", "~1"));
        }
        return path.toString();
    }
}
