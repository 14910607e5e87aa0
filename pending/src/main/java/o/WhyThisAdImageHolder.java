/*
 * Image target tied to a why-this-ad screen. A drawable arriving through either the values or the
 * two-argument Instrument callback is put into the image view that WhyThisAdFragment.valueOf
 * returns for the fragment. Instrument(Drawable) instead replaces the screen with an error
 * fragment.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.tv.ads.controls.ErrorMessageFragment;
import com.google.android.tv.ads.controls.WhyThisAdFragment;

public final class WhyThisAdImageHolder extends TrustedWebActivityCallbackRemote {
  final WhyThisAdFragment fragment;
  
  public WhyThisAdImageHolder(WhyThisAdFragment fragment, ImageView view) {
    super(view);
    this.fragment = fragment;
  }
  
  @Override
  protected final void values(Drawable drawable) {
    WhyThisAdFragment.valueOf(this.fragment).setImageDrawable(drawable);
  }
  
  @Override
  public final void Instrument(Object resource, buildCustomTabsIntent intent) {
    // Assumes the delivered resource is a Drawable; any other type fails this cast.
    Drawable drawable = (Drawable)resource;
    WhyThisAdFragment.valueOf(this.fragment).setImageDrawable(drawable);
  }
  
  @Override
  public final void Instrument(Drawable drawable) {
    this.fragment.getParentFragmentManager().beginTransaction().setReorderingAllowed(true).replace(android.R.id.content, ErrorMessageFragment.class, null).commit();
  }
}
