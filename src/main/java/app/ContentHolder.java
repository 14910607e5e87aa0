/*
 * A Component that also exposes its Content.
 */
package app;

public interface ContentHolder extends Component {
    Content content();
}
