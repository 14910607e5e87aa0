/*
 * Pager adapter base that keeps a map of Serializable extras for subclasses, and requires each
 * page to supply a title.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.Map;

/** @noinspection unchecked*/
public abstract class BaseExtrasPagerAdapter extends FragmentStatePagerAdapter {
  private Map<String, ? extends Serializable> extras;

  public BaseExtrasPagerAdapter(FragmentManager fm) {
    super(fm);
    // The null check runs after super(fm) has already received fm.
    Intrinsics.checkNotNullParameter(fm, "fm");
  }

  public abstract String getTitle(int position);

  public final Map<String, Serializable> getExtras() {
    // Unchecked cast, and the result is null until setExtras has been called.
    return (Map<String, Serializable>) this.extras;
  }

  public final void setExtras(Map<String, ? extends Serializable> extras) {
    this.extras = extras;
  }
}
