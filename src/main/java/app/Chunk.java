package app;

/** A chunk app.ChunkReader reads; no file reads a member of it. */
public class Chunk {}
