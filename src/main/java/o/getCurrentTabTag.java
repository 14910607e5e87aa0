package o;

/** A node that can remove itself from its list (o/onTabChanged, o/RemoveOnCancel). */
public interface getCurrentTabTag {
    void A_();
}
