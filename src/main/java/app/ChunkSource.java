package app;

/** What app.ChunkReader reads chunks from; no file calls a member of it. */
public interface ChunkSource {}
