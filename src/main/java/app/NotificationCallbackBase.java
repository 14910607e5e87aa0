package app;

/** Has no members; app.NotificationCallback extends it. */
class NotificationCallbackBase {}
