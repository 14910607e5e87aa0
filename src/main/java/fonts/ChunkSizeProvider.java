/*
 * Supplies a single int chunk size through its only method.
 */
package fonts;

public interface ChunkSizeProvider {

    int chunkSize();

}
