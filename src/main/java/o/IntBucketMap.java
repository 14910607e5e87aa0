package o;

import com.fasterxml.jackson.core.JsonFactory;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Root instances keep their state in an atomically replaced snapshot; children derived from it
 * start on that shared state and hand it back through commit().
 */
public final class IntBucketMap
{
	/*
	/**********************************************************
	/* Configuration
	/**********************************************************
	 */

	/**
	 * Instance this map was derived from; null for the root instance.
	 */
	private final IntBucketMap parent;

	/*
	/**********************************************************
	/* Actual map contents
	/**********************************************************
	 */

	/**
	 * Number of entries, as taken over from the snapshot.
	 */
	private int size;

	/**
	 * Number of primary hash slots.
	 */
	private int hashSize;

	/**
	 * Offsets of the secondary and tertiary bucket areas within {@link #slots}.
	 */
	private int quadOffset;
	private int tertiaryOffset;

	/**
	 * Value computed by {@link #bitsFor(int)} for the hash size.
	 */
	private int count;

	/**
	 * Bucketed hash area, organized in buckets that are 4 ints long.
	 */
	private int[] slots;

	private String[] names;

	/**
	 * End of the used part of the spill-over area, which starts
	 * right after the hash area.
	 */
	private int spillIndex;

	/**
	 * Offset right beyond the whole bucket area (eight ints per hash slot).
	 */
	private int totalSlots;

	/**
	 * Whether the current state is still the one shared with the parent,
	 * or has already been handed to it.
	 */
	private boolean committed;

	/**
	 * State of the root instance; null for derived instances.
	 */
	private final AtomicReference<Snapshot> snapshot;

	/**
	 * Seed passed on to derived instances.
	 */
	private final int identity;

	/*
	/**********************************************************
	/* Creating instances
	/**********************************************************
	 */

	private IntBucketMap(int initialCap, int identity) {
		parent = null;
		this.identity = identity;
		int actualSize;
		// Sanity check: let's not allow hash sizes below certain minimum value
		if (initialCap < 16) {
			actualSize = 16;
		} else {
			// Also; size must be 2^N; therefore need to verify:
			if ((initialCap & (initialCap - 1)) != 0) { // only true if it's not 2^N
				// Doubles from 16 until the requested capacity is reached, e.g. 100 becomes 128.
				// Exact powers of two of 16 or more are kept as given.
				int curr = 16;
				while (curr < initialCap) {
					curr += curr;
				}
				initialCap = curr;
			}
			actualSize = initialCap;
		}
		
		snapshot = new AtomicReference<Snapshot>(
				Snapshot.create(actualSize));
	}

	/**
	 * Constructor for a child instance that initially shares the data
	 * structures of the given snapshot with its parent.
	 */
	private IntBucketMap(IntBucketMap p, int id, Snapshot snap) {
		parent = p;
		identity = id;
		snapshot = null;

		size = snap.size;
		hashSize = snap.hashSize;
		// The secondary area starts at 4 × hashSize and the tertiary area half that again later,
		// e.g. hashSize 64 gives 256 and 384.
		quadOffset = (hashSize << 2);
		tertiaryOffset = quadOffset + (quadOffset >> 1);
		count = snap.count;
		slots = snap.slots;
		names = snap.names;
		spillIndex = snap.spillIndex;
		totalSlots = snap.totalSlots;
		// mark as "shared"
		committed = true;
	}

	/**
	 * Method used for constructing object used as the root, seeded
	 * from the current time.
	 */
	public static IntBucketMap create()
	{
		long now = System.currentTimeMillis();
		// Need to make sure we don't use value of 0
		int seed = ((int) now + (int) (now >>> 32)) | 1;
		return create(seed);
	}
	
	protected static IntBucketMap create(int seed)
	{
		return new IntBucketMap(64, seed);
	}

	/**
	 * Factory method for creating "child" instances that start from
	 * the current state of this map.
	 */
   public IntBucketMap derive(int flags)
   {
	   JsonFactory.Feature.INTERN_FIELD_NAMES.enabledIn(flags);
	   int id = identity;
	   JsonFactory.Feature.FAIL_ON_SYMBOL_HASH_OVERFLOW.enabledIn(flags);
	   // The child captures the snapshot current at this call; later replacements in this map do
	   // not reach it.
	   return new IntBucketMap(this, id, snapshot.get());
   }	
	
	/*
	/**********************************************************
	/* Other public methods
	/**********************************************************
	 */

	/**
	 * Hands the state of this child instance over to its parent,
	 * unless it is still the shared one.
	 */
	public void commit()
	{
		// After the hand-over the child counts as committed, so a repeated call does nothing.
		if (parent != null && isUncommitted()) {
			parent.replaceSnapshot(new Snapshot(this));
			committed = true;
		}
	}

	/**
	 * Method called to replace the state of this root instance
	 * with given child snapshot.
	 */
	private void replaceSnapshot(Snapshot newState)
	{
		int newSize = newState.size;
		
		Snapshot old = snapshot.get();
		// No change in size: nothing to do
		if (newSize == old.size) {
			return;
		}
		Snapshot repl = newState;

		// too many entries: start over with an empty table
		if (newSize > 6000) {
			repl = Snapshot.create(64);
		}
		// If another thread has replaced the snapshot since it was read, this update is discarded
		// rather than overwriting it.
		snapshot.compareAndSet(old, repl);
	}

	public boolean isUncommitted() { return !committed; }

	/*
	/**********************************************************
	/* Diagnostics: buckets, stats/diags
	/**********************************************************
	 */

	public int countPrimaryBuckets()
	{
		int count = 0;

		// The fourth int of each 4-int bucket is non-zero when the bucket is used; the primary
		// area covers [0, quadOffset).
		for (int ix = 3, end=quadOffset; ix < end; ix += 4) {
			if (slots[ix] != 0) {
				++count;
			}
		}
		return count;
	}

	public int countSecondaryBuckets()
	{
		int count = 0;

		for (int ix = quadOffset + 3, end=tertiaryOffset; ix < end; ix += 4) {
			if (slots[ix] != 0) {
				++count;
			}
		}
		return count;
	}

	public int countTertiaryBuckets()
	{
		int count = 0;

		// The tertiary area spans hashSize ints, so hashSize / 4 buckets, e.g. 384 to 448 for
		// hashSize 64.
		for (int ix = tertiaryOffset + 3, end=ix+hashSize; ix < end; ix += 4) {
			if (slots[ix] != 0) {
				++count;
			}
		}
		return count;
	}

	public int spillCount() {
		// Spill entries are 4 ints each and start where the hash areas end; in a fresh snapshot
		// spillIndex equals hashAreaSize(), giving 0.
		return (spillIndex - hashAreaSize()) >> 2;
	}

	public int countTotalBuckets()
	{
		int count = 0;

		for (int ix = 3, end=hashSize<<3; ix < end; ix += 4) {
			if (slots[ix] != 0) {
				++count;
			}
		}
		return count;
	}

	@Override
   public String toString() {
		int priCount = countPrimaryBuckets();
		int secCount = countSecondaryBuckets();
		int terCount = countTertiaryBuckets();
		int spillCount = spillCount();
		int totalNodes = countTotalBuckets();
		
		 return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
		  getClass().getName(), size, hashSize, priCount, secCount, terCount, spillCount,
		  (priCount+secCount+terCount+spillCount), totalNodes);
	}
	/*
	/**********************************************************
	/* Internal methods
	/**********************************************************
	 */

	// primary, secondary and tertiary areas, without spill-over
	private final int hashAreaSize() {
		// 4 + 2 + 1 ints per hash slot, e.g. 448 for hashSize 64.
		return ((hashSize<<3) - hashSize);
	}

	/**
	 * Immutable state shared between a root instance and its children.
	 */
	static final class Snapshot {
		public final int hashSize;
		public final int size;
		public final int count;
		public final int[] slots;
		public final String[] names;
		public final int spillIndex;
		public final int totalSlots;

		public Snapshot(int hS, int size, int count, int[] hashArea, String[] names, int spillIndex, int totalSlots) {
			this.hashSize = hS;
			this.size = size;
			this.count = count;
			this.slots = hashArea;
			this.names = names;
			this.spillIndex = spillIndex;
			this.totalSlots = totalSlots;
		}

		// Captures the current state of the given instance
		public Snapshot(IntBucketMap src)
		{
			hashSize = src.hashSize;
			size = src.size;
			count = src.count;
			slots = src.slots;
			names = src.names;
			spillIndex = src.spillIndex;
			totalSlots = src.totalSlots;
		}

		public static Snapshot create(int size)
		{
			// For size 64: 512 ints, 128 names, and spillIndex 448, meaning an empty spill area.
			int alloc = (size<<3);
			int bucketBits = bitsFor(size);
			
			return new Snapshot(size, 0, bucketBits, new int[alloc],
					new String[size<<1], alloc - size, alloc);
		}
	}

	static int bitsFor(int hashSize)
	{
		// Works on hashSize / 4, e.g. hashSize 64 gives 16 and so 4; hashSize 1024 gives 256 and
		// so 5.
		int entryCount = hashSize>>2;
		if (entryCount < 64) return 4;
		if (entryCount <= 256) return 5;
		if (entryCount <= 1024) return 6;
		return 7;
	}

	static int getCount(IntBucketMap src) {
		return src.count;
	}

	static int getSpillIndex(IntBucketMap src) { return src.spillIndex; }

	static int getCollisionCount(IntBucketMap src) { return src.totalSlots; }
}
