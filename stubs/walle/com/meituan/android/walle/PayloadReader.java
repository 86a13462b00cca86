// Stand-in for Walle's PayloadReader (com.meituan.android:walle, not served): reads the value stored
// under an id in the APK Signing Block of an APK file.
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public final class PayloadReader {
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private PayloadReader() {
    }

    /** The value stored under id in the APK Signing Block of apkFile as UTF-8 text, or null. */
    public static String getString(final File apkFile, final int id) {
        final byte[] bytes = get(apkFile, id);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] get(final File apkFile, final int id) {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            final ByteBuffer block = findApkSigningBlock(file.getChannel());
            if (block == null) {
                return null;
            }
            // ID-value pairs: uint64 length, uint32 id, value (length - 4 bytes)
            while (block.remaining() >= 12) {
                final long length = block.getLong();
                if (length < 4 || length > block.remaining()) {
                    return null;
                }
                final int pairId = block.getInt();
                final byte[] value = new byte[(int) length - 4];
                block.get(value);
                if (pairId == id) {
                    return value;
                }
            }
        } catch (IOException ignore) {
        }
        return null;
    }

    /** The pairs of the APK Signing Block (between its size field and its size+magic footer), or null. */
    private static ByteBuffer findApkSigningBlock(final FileChannel channel) throws IOException {
        final long centralDirOffset = findCentralDirOffset(channel);
        if (centralDirOffset < 32) {
            return null;
        }
        final ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        final long blockSize = footer.getLong();
        if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || blockSize + 8 > centralDirOffset) {
            return null;
        }
        final long blockStart = centralDirOffset - blockSize - 8;
        final ByteBuffer block = read(channel, blockStart, (int) (blockSize + 8));
        if (block.getLong() != blockSize) {
            return null;
        }
        block.limit(block.capacity() - 24);
        return block.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Offset of the ZIP central directory, read from the End of Central Directory record; -1 if none. */
    private static long findCentralDirOffset(final FileChannel channel) throws IOException {
        final long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        final int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        final ByteBuffer tail = read(channel, fileSize - EOCD_MIN_SIZE - maxCommentSize, EOCD_MIN_SIZE + maxCommentSize);
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            final int eocd = tail.capacity() - EOCD_MIN_SIZE - commentSize;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == commentSize) {
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(final FileChannel channel, final long position, final int size) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
