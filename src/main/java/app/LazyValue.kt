package app

/** A value the folds of app.EitherLazyLeft and EitherLazyRight take and give; no file reads a member of it. */
interface LazyValue
