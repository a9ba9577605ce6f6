/*
 * Stops breaking, placing and blast damage on blocks inside the arena box around any origin
 * marker. The break and place handlers cancel their events, and the explosion handler removes
 * protected positions from the blast's block list. All three use the same box test, which looks
 * for markers carrying the same tag that TenkaichiMatchEvents uses to place respawns.
 */
package com.aldazo.tenkaichi_budokai;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TenkaichiBudokaiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TenkaichiProtection {
    /**
     * Must equal the tag TenkaichiMatchEvents searches for, or respawns and protection would use
     * different markers.
     */
    private static final String ORIGIN_TAG = "tenkaichi.origin";

    private TenkaichiProtection() {
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (isArenaBlock(event.getLevel(), event.getPos())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (isArenaBlock(event.getLevel(), event.getPos())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        // Only protected positions are removed, so the rest of the explosion still breaks blocks.
        event.getAffectedBlocks().removeIf(pos -> isArenaBlock(event.getLevel(), pos));
    }

    // A block is protected if it lies inside the arena box around any nearby origin marker.
    private static boolean isArenaBlock(LevelAccessor levelAccessor, BlockPos pos) {
        // Any level accessor other than a ServerLevel is never protected.
        if (!(levelAccessor instanceof ServerLevel level)) {
            return false;
        }
        // Markers are searched only in the box from new AABB(pos) passed through m_82400_ with
        // 100.0.
        AABB search = new AABB(pos).m_82400_(100.0D);
        Iterator<Marker> markers = level.m_6443_(Marker.class, search, entity -> entity.m_19880_().contains(ORIGIN_TAG)).iterator();
        while (markers.hasNext()) {
            Marker marker = markers.next();
            int dx = pos.m_123341_() - marker.m_20183_().m_123341_();
            int dy = pos.m_123342_() - marker.m_20183_().m_123342_();
            int dz = pos.m_123343_() - marker.m_20183_().m_123343_();
            // Bounds are inclusive offsets from the marker's block position, so the box is 81
            // blocks along x, 16 along y and 113 along z. For a marker at (0, 64, 0), a block at
            // (10, 70, −60) is protected, while (0, 78, 0) is not, since dy is 14. The respawn
            // offset in TenkaichiMatchEvents (dy 2, dz −50) falls inside this box.
            if (dx >= -40 && dx <= 40 && dy >= -2 && dy <= 13 && dz >= -62 && dz <= 50) {
                return true;
            }
        }
        return false;
    }
}
