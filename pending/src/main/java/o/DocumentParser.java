/*
 * Wraps a tree builder together with its default settings and a per-call error list. It offers
 * HTML and XML entry points and a static fragment parse.
 */
package o;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.ParseErrorList;

public class DocumentParser {
    private ParseErrorList errors;
    private ParserSettings settings;
    private int maxErrors = 0;
    private DocumentTreeBuilder parser;

    public DocumentParser(DocumentTreeBuilder parser) {
        this.parser = parser;
        this.settings = parser.defaultSettings();
    }

    public Document parseInput(String html, String baseUri) {
        // Each parse gets a fresh error list that replaces the previous one. The list records up
        // to maxErrors entries only when maxErrors is above zero, so with the initial 0 nothing is
        // tracked.
        this.errors = isTrackingErrors() ? ParseErrorList.tracking(this.maxErrors) : ParseErrorList.noTracking();
        return this.parser.parse(new StringReader(html), baseUri, this.errors, this.settings);
    }

    public Document parseInput(Reader inputHtml, String baseUri) {
        this.errors = isTrackingErrors() ? ParseErrorList.tracking(this.maxErrors) : ParseErrorList.noTracking();
        return this.parser.parse(inputHtml, baseUri, this.errors, this.settings);
    }

    public boolean isTrackingErrors() {
        return this.maxErrors > 0;
    }

    /**
     * Every fragment call makes a new HTML builder with its own default settings, and parse errors
     * are not tracked.
     */
    public static List<DocumentNode> parseFragment(String html, Element context, String baseUri) {
        HtmlDocumentBuilder builder = new HtmlDocumentBuilder();
        return builder.parseFragment(html, context, baseUri, ParseErrorList.noTracking(), builder.defaultSettings());
    }

    public static DocumentParser htmlParser() {
        return new DocumentParser(new HtmlDocumentBuilder());
    }

    public static DocumentParser xmlParser() {
        return new DocumentParser(new XmlDocumentBuilder());
    }
}
