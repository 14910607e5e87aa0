/*
 * Single-method contract that maps a MapperInput to a MapperResult.
 */
package core;

public interface Mapper {
    MapperResult apply(MapperInput input);
}
