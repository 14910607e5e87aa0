package shared

// Converts a map into a [Snapshot].
object FirstSnapshotMapper : Function1<Map<*, *>, Snapshot> {
    override fun invoke(it: Map<*, *>): Snapshot {
        // snapshotOf receives the transformed map, not the original.
        return snapshotOf(MapTransformer.transform(it))
    }

}
