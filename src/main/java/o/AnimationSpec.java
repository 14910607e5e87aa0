package o;

/** Text that SpecWriter appends to (o/SpecWriter). */
public final class AnimationSpec {
    private final StringBuilder text = new StringBuilder();

    public void append(char c) {
        this.text.append(c);
    }

    public void append(String s) {
        this.text.append(s);
    }

    public void append(long l) {
        this.text.append(l);
    }

    /** Appends the value as a quoted JSON string, escaping quotes, backslashes and control characters. */
    public void appendValue(String s) {
        this.text.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                this.text.append('\\').append(c);
            } else if (c == '\n') {
                this.text.append("\\n");
            } else if (c < 0x20) {
                this.text.append(String.format("\\u%04x", (int) c));
            } else {
                this.text.append(c);
            }
        }
        this.text.append('"');
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
