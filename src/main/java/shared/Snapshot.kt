package shared

/** A map's entries as shared.FirstSnapshotMapper and shared.SecondSnapshotMapper hand them on. */
class Snapshot(val values: Map<*, *>)

/** The snapshot of the given entries. */
fun snapshotOf(values: Map<*, *>): Snapshot = Snapshot(values)

/** The step the snapshot mappers run a map through before snapshotOf: its entries as they are. */
object MapTransformer {
    @JvmStatic
    fun transform(map: Map<*, *>): Map<*, *> = map
}
