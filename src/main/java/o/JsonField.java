package o;

/** Names the JSON key of a field (o/ResponseInfo, o/ResponseDetails, o/ScrollingViewHolder). */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface JsonField {
    String[] name() default {};
}
