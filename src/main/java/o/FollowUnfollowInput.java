package o;

/** The follow/unfollow request data an o.UserFollowItem carries (followUnFollowInputData), written from that item: it reads no member. */
public final class FollowUnfollowInput {
}
