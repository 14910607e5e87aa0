package com.app.dream11;

/** The app's binding variable ids as seen from the com.app.dream11 package; same values as the app's R-package BR. */
public class BR {
  public static final int _all = com.app.dream11Pro.BR._all;
  public static final int data = com.app.dream11Pro.BR.data;
  public static final int groupChatVM = com.app.dream11Pro.BR.groupChatVM;
  public static final int groupJoin = com.app.dream11Pro.BR.groupJoin;
  public static final int item = com.app.dream11Pro.BR.item;
  public static final int model = com.app.dream11Pro.BR.model;
  public static final int presenter = com.app.dream11Pro.BR.presenter;
  public static final int vm = com.app.dream11Pro.BR.vm;
}
