/*
 * Contract for driving a drawer-layout View: open and close it, and set its position, width, lock
 * mode, background and status-bar colours and keyboard dismiss mode; every method takes the target
 * view first.
 */
package fonts;

import android.view.View;

/** Commands for a View that implements a drawer layout. */
public interface DrawerCommands<T extends View> {
  void openDrawer(T drawerLayout);

  void closeDrawer(T drawerLayout);

  void setDrawerPosition(T drawerLayout, String drawerPosition);

  void setDrawerWidth(T drawerLayout, Float drawerWidth);

  void setDrawerLockMode(T drawerLayout, String drawerLockMode);

  void setDrawerBackgroundColor(T drawerLayout, Integer drawerBackgroundColor);

  void setStatusBarBackgroundColor(
      T drawerLayout, Integer statusBarBackgroundColor);

  void setKeyboardDismissMode(T drawerLayout, String keyboardDismissMode);
}
