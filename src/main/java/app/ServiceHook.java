package app;

/** Has no members; app.ServiceWrapper implements it. */
interface ServiceHook {}
