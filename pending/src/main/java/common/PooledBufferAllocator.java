/*
 * Hands out fixed-size PoolBuffer slices and keeps released ones on a free stack in the pool array
 * so they can be reused. An optional preallocated block is cut into freeCount slices at
 * construction. Once those are used up, allocate creates standalone arrays. Both release methods
 * push buffers back and wake threads waiting on the monitor. setTrimLevel and trim shrink the free
 * stack toward a target taken from the trim level, keeping block-backed slices first. Every
 * mutable field is read and written under the instance monitor.
 */
package common;

import java.util.Arrays;

public final class PooledBufferAllocator implements BufferAllocator
{
    private final boolean autoTrim;
    private final int bufferSize;
    private final byte[] buffer;
    private int freeCount;
    private int lastTrimLevel;
    private int outstanding;
    private PoolBuffer[] pool;
    
    public PooledBufferAllocator(final boolean autoTrim, final int bufferSize) {
        this(autoTrim, bufferSize, 0);
    }
    
    public PooledBufferAllocator(final boolean autoTrim, final int bufferSize, int freeCount) {
        Validation.checkArgument(bufferSize > 0);
        Validation.checkArgument(freeCount >= 0);
        this.autoTrim = autoTrim;
        this.bufferSize = bufferSize;
        this.freeCount = freeCount;
        // The free stack starts with 100 spare slots beyond the preallocated slices, and allocate
        // doubles it once outstanding exceeds its length.
        this.pool = new PoolBuffer[freeCount + 100];
        if (freeCount > 0) {
            this.buffer = new byte[freeCount * bufferSize];
            for (int i = 0; i < freeCount; ++i) {
                // Each slice is a view into the shared block at its own offset; with bufferSize 64
                // and freeCount 3 the block is 192 bytes and the offsets are 0, 64 and 128.
                this.pool[i] = new PoolBuffer(this.buffer, i * bufferSize);
            }
        }
        else {
            this.buffer = null;
        }
    }
    
    public int getTotalBytesAllocated() {
        synchronized (this) {
            // Counts only buffers currently handed out, so free buffers on the stack add nothing.
            return this.outstanding * this.bufferSize;
        }
    }
    
    @Override
    public int getAllocationLength() {
        return this.bufferSize;
    }
    
    @Override
    public void release(BufferAllocator.Node node) {
        synchronized (this) {
            while (node != null) {
                // A release of a node chain pushes every buffer in the chain and lowers
                // outstanding once per node before waking waiters.
                this.pool[this.freeCount++] = node.getBuffer();
                --this.outstanding;
                node = node.next();
            }
            this.notifyAll();
        }
    }
    
    public void reset() {
        synchronized (this) {
            if (this.autoTrim) {
                this.setTrimLevel(0);
            }
        }
    }
    
    public void setTrimLevel(int level) {
        synchronized (this) {
            boolean lowered = false;
            // Only a lower level triggers trim; a raised or equal level is just recorded and takes
            // effect at the next explicit trim.
            if (level < this.lastTrimLevel) {
                lowered = true;
            }
            this.lastTrimLevel = level;
            if (lowered) {
                this.trim();
            }
        }
    }
    
    @Override
    public void trim() {
        synchronized (this) {
            // Target is how many free buffers to keep: the buffers the trim level covers minus
            // those still outstanding, floored at 0; with level 1024, bufferSize 256 and 1
            // outstanding, 3 free buffers are kept.
            int target = Math.max(0, Numbers.ceilDivide(this.lastTrimLevel, this.bufferSize) - this.outstanding);
            if (target >= this.freeCount) {
                return;
            }
            if (this.buffer != null) {
                // Move free buffers backed by the preallocated block to the front so they are kept.
                int low = 0;
                int high = this.freeCount - 1;
                // Two-pointer partition: after the loop, slots below low hold slices of the block
                // and the rest hold standalone arrays, so the cut at target drops standalone
                // arrays first.
                while (low <= high) {
                    final PoolBuffer lowBuffer = Validation.checkNotNull(this.pool[low]);
                    if (lowBuffer.data == this.buffer) {
                        ++low;
                    }
                    else {
                        final PoolBuffer highBuffer = Validation.checkNotNull(this.pool[high]);
                        if (highBuffer.data != this.buffer) {
                            --high;
                        }
                        else {
                            this.pool[low++] = highBuffer;
                            this.pool[high--] = lowBuffer;
                        }
                    }
                }
                // Block slices are never dropped, because the final buffer field keeps the whole
                // block reachable and dropping its slices would free no memory.
                target = Math.max(target, low);
                if (target >= this.freeCount) {
                    return;
                }
            }
            // Nulling the dropped slots removes the stack's references so those arrays can be
            // collected.
            Arrays.fill(this.pool, target, this.freeCount, null);
            this.freeCount = target;
        }
    }
    
    @Override
    public PoolBuffer allocate() {
        synchronized (this) {
            // outstanding is raised before the branch so the growth check below counts the buffer
            // being returned.
            ++this.outstanding;
            PoolBuffer result;
            if (this.freeCount > 0) {
                --this.freeCount;
                result = Validation.checkNotNull(this.pool[this.freeCount]);
                // Clearing the popped slot keeps the stack from holding a second reference to a
                // buffer now in use.
                this.pool[this.freeCount] = null;
            }
            else {
                result = new PoolBuffer(new byte[this.bufferSize], 0);
                // With the stack empty every known buffer is outstanding, so keeping at least
                // outstanding slots leaves room for all of them to be released back.
                if (this.outstanding > this.pool.length) {
                    this.pool = Arrays.copyOf(this.pool, this.pool.length * 2);
                }
            }
            return result;
        }
    }
    
    @Override
    public void release(final PoolBuffer poolBuffer) {
        synchronized (this) {
            this.pool[this.freeCount++] = poolBuffer;
            --this.outstanding;
            this.notifyAll();
        }
    }
}
