package o;

import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import common.ResourceProvider;

// Temporary bridge (see README, "What still waits"): stands for pending/o/IntegerRes.java, the shared presenter
// factory, most of whose chat presenters don't compile yet; it builds the group-join presenter with the chat
// feature of the app's features (o.IntRange), and the exit-or-block presenter with the app's resources and its social
// feature. Removed when that file joins.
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

  public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
    return new ExitOrBlockUserPresenter(ResourceProvider.getInstance(), IntRange.getInstance().getSocialFeature());
  }
}
