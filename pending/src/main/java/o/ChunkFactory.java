package o;

class ChunkFactory {
    static final ChunkList EMPTY_LIST = new ChunkList();
    static final ChunkSet EMPTY_ARRAY = new ChunkSet();

    /**
     * Empty vectors always give the same shared instance, not a new one.
     */
    static ChunkList chunkList(ChunkVector vector) {
        return vector.size() < 1 ? EMPTY_LIST : new ChunkList(vector);
    }

    static ChunkSet chunkArray(ChunkVector vector) {
        return vector.size() < 1 ? EMPTY_ARRAY : new ChunkSet(vector);
    }
}
