package app;

/** Has no members; app.BaseHelper extends it. */
class BaseComponent {}
