package core;

/** What a core.Mapper takes. */
public interface MapperInput {
}
