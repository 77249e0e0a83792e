// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 20);
    private int readerIndex;

    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return bytes.get(next(1)) != 0; }
    public void writeFloat(float value) { bytes.putFloat(value); }
    public float readFloat() { return bytes.getFloat(next(4)); }
    public void m_130077_(UUID id) { bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(bytes.getLong(next(8)), bytes.getLong(next(8))); }

    public void m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            bytes.put((byte) (value & 0x7F | 0x80));
        }
        bytes.put((byte) value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = bytes.get(next(1));
            value |= (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void m_130072_(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf8.length);
        bytes.put(utf8);
    }

    public String m_130136_(int maxLength) {
        int size = m_130242_();
        String value = new String(bytes.array(), next(size), size, StandardCharsets.UTF_8);
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("The received string is longer than " + maxLength + " characters");
        }
        return value;
    }

    /** Moves the reader past the next bytes, and gives where they start. */
    private int next(int size) {
        if (size < 0 || readerIndex + size > bytes.position()) {
            throw new IndexOutOfBoundsException("Not " + size + " bytes left to read");
        }
        readerIndex += size;
        return readerIndex - size;
    }
}
