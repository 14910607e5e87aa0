package o;

import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;

// Temporary bridge (see README, "What still waits"): stands for pending/o/IntegerRes.java, the shared presenter
// factory, whose feature holder o.IntRange and most of whose chat presenters don't compile yet; it builds the
// group-join presenter only, with the chat feature made once as IntRange makes it. Removed when that file joins.
public class IntegerRes {
  private static IntegerRes instance;
  private IChatFeature chatFeature;

  public static IntegerRes getInstance() {
    synchronized (IntegerRes.class) {
      if (instance == null) {
        instance = new IntegerRes();
      }
      return instance;
    }
  }

  public GroupJoinPresenter createGroupJoinPresenter() {
    if (chatFeature == null) {
      chatFeature = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(),
          ServiceFactory.getInstance().getServiceProvider());
    }
    return new GroupJoinPresenter(chatFeature);
  }
}
