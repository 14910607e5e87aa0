package o;

import com.app.dream11.chat.presenters.GroupJoinPresenter;

// Temporary bridge (see README, "What still waits"): stands for pending/o/IntegerRes.java, the shared presenter
// factory, most of whose chat presenters don't compile yet; it builds the group-join presenter only, with the chat
// feature of the app's features (o.IntRange). Removed when that file joins.
public class IntegerRes {
  private static IntegerRes instance;

  public static IntegerRes getInstance() {
    synchronized (IntegerRes.class) {
      if (instance == null) {
        instance = new IntegerRes();
      }
      return instance;
    }
  }

  public GroupJoinPresenter createGroupJoinPresenter() {
    return new GroupJoinPresenter(IntRange.getInstance().getChatFeature());
  }
}
