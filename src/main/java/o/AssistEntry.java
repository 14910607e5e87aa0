package o;

/** Entry of an assist response (o/ResponseDetails, o/ScrollingViewHolder). */
public class AssistEntry {
}
