package app;

/** A task app.TaskPoster posted; no file calls a member of it. */
public interface PostedTask {}
