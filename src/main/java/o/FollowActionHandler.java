package o;

/** Who handles the follow action of an o.UserFollowItem (its mHandler), written from that item: it calls no member. */
public interface FollowActionHandler {
}
