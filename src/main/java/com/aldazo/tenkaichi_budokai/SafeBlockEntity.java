/*
 * Keeps a 27-slot inventory, an owner UUID and a salted PBKDF2 password hash, writes all three
 * into a CompoundTag and reads them back. The slots are shown through a chest menu built on an
 * inner container view. setPassword draws a fresh salt and stores the derived hash. checkPassword
 * derives a hash from the candidate with the stored salt and compares it with
 * MessageDigest.isEqual. The inner view reads and writes the outer items list directly, so changes
 * made through the menu land in this entity's own storage and call its m_6596_.
 */
package com.aldazo.tenkaichi_budokai;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SafeBlockEntity extends BlockEntity implements MenuProvider {
    private static final int SIZE = 27;
    private UUID owner;
    private byte[] salt;
    private byte[] passwordHash;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);

    public SafeBlockEntity(BlockPos pos, BlockState state) { super(SecureSafeMod.SAFE_ENTITY.get(), pos, state); }
    /**
     * Only the first call made while owner is still null takes effect; later calls leave the owner
     * unchanged.
     */
    public void setOwner(UUID value) { if (owner == null) { owner = value; m_6596_(); } }
    public UUID owner() { return owner; }
    public boolean isOwner(Player player) { return owner != null && owner.equals(player.m_20148_()); }
    public boolean hasPassword() { return passwordHash != null; }

    public boolean setPassword(String value) {
        // Accepted lengths are 1 to 64, the same limit the screen sets on its edit boxes; null or
        // empty input returns false and leaves the salt and hash untouched.
        if (value == null || value.length() < 1 || value.length() > 64) return false;
        // Each call draws a new 16-byte salt, so setting the same password twice stores two
        // different hashes.
        salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        passwordHash = hash(value, salt);
        m_6596_();
        return true;
    }

    public boolean checkPassword(String value) {
        // With no stored hash this returns false before any hashing. Reusing the stored salt makes
        // the same input give the same 32-byte key.
        return passwordHash != null && MessageDigest.isEqual(passwordHash, hash(value, salt));
    }

    private static byte[] hash(String value, byte[] salt) {
        try {
            // 120,000 iterations with a 256-bit key length give a 32-byte result.
            PBEKeySpec spec = new PBEKeySpec(value.toCharArray(), salt, 120_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            // Any failure from the key factory is rethrown unchecked, so callers of hash need no
            // checked-exception handling.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Each field is written only when it is set. The load side maps an absent key to null, so
        // unset values come back as null.
        if (owner != null) tag.m_128362_("Owner", owner);
        if (salt != null) tag.m_128382_("PasswordSalt", salt);
        if (passwordHash != null) tag.m_128382_("PasswordHash", passwordHash);
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loading overwrites every field, so a tag without a key clears that field instead of
        // keeping the earlier value.
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        salt = tag.m_128441_("PasswordSalt") ? tag.m_128463_("PasswordSalt") : null;
        passwordHash = tag.m_128441_("PasswordHash") ? tag.m_128463_("PasswordHash") : null;
        ContainerHelper.m_18980_(tag, items);
    }

    @Override public Component m_5446_() { return Component.m_237115_("container.tenkaichi_budokai.title"); }
    /**
     * Each opened menu gets its own SafeView, but every view works on the same items list.
     */
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return ChestMenu.m_39237_(id, inventory, new SafeView()); }

    private final class SafeView extends SimpleContainer {
        SafeView() { super(SIZE); }
        @Override public int m_6643_() { return SIZE; }
        /**
         * The view's overrides route access to the outer items list instead of the storage sized
         * in the SimpleContainer constructor.
         */
        @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
        @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
        @Override public ItemStack m_7407_(int slot, int amount) {
            ItemStack stack = ContainerHelper.m_18969_(items, slot, amount);
            // Only a non-empty removal calls the outer entity's m_6596_.
            if (!stack.m_41619_()) SafeBlockEntity.this.m_6596_();
            return stack;
        }
        @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
        @Override public void m_6836_(int slot, ItemStack stack) {
            items.set(slot, stack);
            // A stack larger than the m_6893_ limit is trimmed after it has been put in the slot.
            if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
            SafeBlockEntity.this.m_6596_();
        }
        @Override public void m_6596_() { SafeBlockEntity.this.m_6596_(); }
        @Override public boolean m_6542_(Player player) {
            // The menu stays usable only while the level is set, this entity is still the one at
            // its position, and the player's m_20275_ value to the block centre (each coordinate
            // plus 0.5) is below 64.
            return SafeBlockEntity.this.f_58857_ != null
                    && SafeBlockEntity.this.f_58857_.m_7702_(SafeBlockEntity.this.f_58858_) == SafeBlockEntity.this
                    && player.m_20275_(SafeBlockEntity.this.f_58858_.m_123341_() + .5, SafeBlockEntity.this.f_58858_.m_123342_() + .5, SafeBlockEntity.this.f_58858_.m_123343_() + .5) < 64D;
        }
        @Override public void m_6211_() { items.clear(); SafeBlockEntity.this.m_6596_(); }
    }
}
