// Stand-in for Minecraft 1.20.1's FriendlyByteBuf (not the game's code): positions and
// length-capped UTF-8 strings on a netty byte buffer.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public ByteBuf source() { return source; }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Written as three ints, where the game packs a position into one long.
        source.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }

    public FriendlyByteBuf m_130072_(String value, int maxLength) {
        if (value.length() > maxLength) throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Length as a plain int, not the game's VarInt.
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        int length = source.readInt();
        if (length < 0 || length > maxLength * 4) throw new IllegalStateException("The received encoded string buffer length is wrong: " + length);
        String value = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) throw new IllegalStateException("The received string is longer than " + maxLength + " characters");
        return value;
    }
}
