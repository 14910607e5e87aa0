package o;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
public class IntegerRes {
  private static IntegerRes instance;
  public static IntegerRes getInstance() { synchronized (IntegerRes.class) { if (instance == null) instance = new IntegerRes(); return instance; } }
  public GroupJoinPresenter createGroupJoinPresenter() { return new GroupJoinPresenter(null); }
}
