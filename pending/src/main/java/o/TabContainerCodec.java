/*
 * Reads a packet-based stream format. isValid checks a five-byte signature. readHeaders builds
 * stream metadata from the first packet and a seek table from a type-3 packet. preparePayload gets
 * a block value from packets whose first byte is 0xFF. readHeaders returns true for header
 * packets; on a 0xFF packet it hands TabState to setupData as the seeker, if a seek table was
 * read, and returns false. reset(true) drops both the metadata and the seek state, so the next
 * first packet is read as metadata again.
 */
package o;

import java.util.Arrays;

final class TabContainerCodec extends PacketReader {
    private StreamMetadata tabContainerView;
    private TabState tabState;

    public static boolean isValid(ParsableBytes data) {
        // Needs at least 5 bytes: one marker byte and a 4-byte unsigned int. Both must match, and
        // the int is read only when the marker matched.
        if (data.bytesLeft() >= 5 && data.readUnsignedByte() == 127 && data.readUnsignedInt() == 1179402563L) {
            return true;
        }
        return false;
    }

    @Override
    protected void reset(boolean clearState) {
        super.reset(clearState);
        if (clearState) {
            this.tabContainerView = null;
            this.tabState = null;
        }
    }

    private static boolean isHeaderPresent(byte[] data) {
        // The byte is compared as a signed value, so -1 matches 0xFF.
        return data[0] == (byte) -1;
    }

    @Override
    protected long preparePayload(ParsableBytes packet) {
        if (isHeaderPresent(packet.getData())) {
            // Packets not starting with 0xFF give -1; others give the value from readTabId.
            return (long) readTabId(packet);
        }
        return -1L;
    }

    @Override
    protected boolean readHeaders(ParsableBytes packet, long position, PacketReader.SetupData setupData) {
        byte[] data = packet.getData();
        if (this.tabContainerView == null) {
            // The first packet always becomes the metadata, whatever its first byte. Offset 17 and
            // the copy from byte 9 up to the packet limit are passed as they stand.
            this.tabContainerView = new StreamMetadata(data, 17);
            setupData.format = this.tabContainerView.getFormat(Arrays.copyOfRange(data, 9, packet.limit()), null);
            return true;
        }
        // Masking with 127 drops the top bit, so both 0x03 and 0x83 take the seek-table branch.
        if ((data[0] & 127) == 3) {
            StreamMetadata.SeekTable seekTable = SeekTableParser.readSeekTable(packet);
            StreamMetadata updated = this.tabContainerView.copyWithSeekTable(seekTable);
            this.tabContainerView = updated;
            this.tabState = new TabState(updated, seekTable);
            return true;
        } else if (!isHeaderPresent(data)) {
            return true;
        } else {
            // Without a seek table no seeker is set.
            if (this.tabState == null) {
                return false;
            }
            // The position is kept for createPositionMap, whose state check fails until this has
            // run.
            this.tabState.setPendingId(position);
            setupData.seeker = this.tabState;
            return false;
        }
    }

    private static int readTabId(ParsableBytes packet) {
        // The type is the upper four bits of byte 2. For example 0x69 gives type 6, which skips
        // four bytes and one encoded long before the block size is read.
        int type = (packet.getData()[2] & 255) >> 4;
        switch (type) {
            case 6:
            case 7:
                packet.skipBytes(4);
                packet.readEncodedLong();
                break;
        }
        int tabId = BlockSizeReader.readBlockSize(packet, type);
        // Rewinds so the packet is read again from its start.
        packet.setPosition(0);
        return tabId;
    }

    static final class TabState implements StreamSeeker {
        private StreamMetadata tabContainerView;
        private StreamMetadata.SeekTable tabInfo;
        private long pendingId;
        private long lastTimestamp;

        public TabState(StreamMetadata view, StreamMetadata.SeekTable seekTable) {
            tabContainerView = view;
            tabInfo = seekTable;
            pendingId = -1L;
            lastTimestamp = -1L;
        }

        public void setPendingId(long timeUs) {
            pendingId = timeUs;
        }

        @Override
        public long read(StreamInput input) {
            // A pending position p is returned once, as -(p + 2), and then cleared. For p = 1000
            // the result is -1002, and any p >= 0 gives -2 or less, so it never equals the -1
            // returned when nothing is pending.
            if (lastTimestamp >= 0) {
                long pos = -(lastTimestamp + 2);
                lastTimestamp = -1;
                return pos;
            }
            return -1;
        }

        @Override
        public void startSeek(long timeUs) {
            long[] positions = tabInfo.positions;
            // Stores the positions entry at the floor index for timeUs; the next read reports it.
            int index = SearchUtil.binarySearchFloor(positions, timeUs, true, true);
            this.lastTimestamp = positions[index];
        }

        @Override
        public PositionMap createPositionMap() {
            StateChecks.checkState(this.pendingId != -1);
            return new StreamPositionMap(this.tabContainerView, this.pendingId);
        }
    }
}
