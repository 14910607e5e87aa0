package core;

/** What a core.Mapper gives. */
public interface MapperResult {
}
