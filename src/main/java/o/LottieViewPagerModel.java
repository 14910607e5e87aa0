package o;

/** What the Lottie pager binding reads: the image resource it shows. */
public interface LottieViewPagerModel {
    int getValue();
}
