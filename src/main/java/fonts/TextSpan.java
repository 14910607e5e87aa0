package fonts;

/** Marks the text spans the text views set (CustomTypefaceSpan, PlaceholderSpan, SetSpanOperation). */
public interface TextSpan {
}
