package o;

public class SharedState {
    // 共享状态
    public static final Object lock = new Object();
    public static int count;
}
