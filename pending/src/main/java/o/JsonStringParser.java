/*
 * Feeds the base parser from an in-memory string. Each parse call stores the string and its
 * length, and the shared parsing routine then pulls characters through the cursor methods here.
 * Once the position passes the end, the current character becomes 26, which the base treats as end
 * of input. The input is kept in fields between calls, so one instance handles one string at a
 * time.
 */
package o;

import net.minidev.json.parser.ParseException;

class JsonStringParser extends AbstractJsonParser
{
    private String input;
    
    public JsonStringParser(final int n) {
        super(n);
    }
    
    public Object parse(final String s) throws ParseException {
        return this.parse(s, JsonMode.defaultReader.DEFAULT);
    }
    
    public <T> T parse(final String input, final JsonHandler<T> jsonHandler) throws ParseException {
        // Input and length must be set before parseValue, because every cursor method reads them.
        this.input = input;
        this.length = input.length();
        return this.parseValue(jsonHandler);
    }
    
    @Override
    protected int indexOf(final char c, final int n) {
        return this.input.indexOf(c, n);
    }
    
    @Override
    protected void nextChar() {
        // The position is advanced before the check, so at end of input it rests one past the last
        // character.
        if (++this.position >= this.length) {
            // end-of-input marker
            this.current = 26;
            return;
        }
        this.current = this.input.charAt(this.position);
    }
    
    @Override
    protected void nextCharOrThrow() throws ParseException {
        if (++this.position >= this.length) {
            this.current = 26;
            // The reported offset is position - 1, the index just before the read that failed.
            throw new ParseException(this.position - 1, 3, "EOF");
        }
        this.current = this.input.charAt(this.position);
    }
    
    @Override
    protected void setValue(final int n, final int n2) {
        this.value = this.input.substring(n, n2);
    }
    
    @Override
    protected void skipChar() {
        ++this.position;
        if (this.position >= this.length) {
            this.current = 26;
            return;
        }
        this.current = this.input.charAt(this.position);
    }
    
    @Override
    protected void trim(final int n, int i) {
        // Narrows [n, i) by stripping whitespace from both ends but never below one character. For
        // example, " ab " with n = 0 and i = 4 gives "ab", while "   " keeps a single space.
        int n2 = n;
        while (n2 < i - 1 && Character.isWhitespace(this.input.charAt(n2))) {
            ++n2;
        }
        while (i - 1 > n2 && Character.isWhitespace(this.input.charAt(i - 1))) {
            --i;
        }
        this.setValue(n2, i);
    }
}
