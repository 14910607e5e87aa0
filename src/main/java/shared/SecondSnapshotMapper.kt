package shared

// Converts a map into a [Snapshot].
object SecondSnapshotMapper : Function1<Map<*, *>, Snapshot> {

    override fun invoke(it: Map<*, *>): Snapshot {
        // Same conversion as FirstSnapshotMapper: transform, then snapshotOf.
        return snapshotOf(MapTransformer.transform(it))
    }

}
