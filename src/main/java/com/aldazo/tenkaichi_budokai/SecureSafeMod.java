/*
 * Registers the safe block, its BlockItem and its block entity type through three deferred
 * registers, and creates the channel that carries SafeActionPacket. register must be given the
 * event bus so the deferred entries are created and setup is added as a listener. setup binds the
 * packet's encode, decode and handle methods under message id 0 during common setup.
 */
package com.aldazo.tenkaichi_budokai;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SecureSafeMod {
    public static final String MODID = "tenkaichi_budokai";
    /**
     * Both the client and server checks accept only protocol version "1", so a peer reporting any
     * other version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "secure_safe"), () -> "1", s -> s.equals("1"), s -> s.equals("1"));
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    /**
     * The values 5 and 1200 are passed to m_60913_.
     */
    public static final RegistryObject<Block> SAFE = BLOCKS.register("secure_safe", () -> new SafeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5F, 1200F).m_60918_(SoundType.f_56743_)));
    /**
     * New entities of this type come from the SafeBlockEntity constructor and are tied to SAFE;
     * SAFE.get() runs inside the supplier, so it is read when the register builds the entry and
     * not when the class loads.
     */
    public static final RegistryObject<BlockEntityType<SafeBlockEntity>> SAFE_ENTITY = BLOCK_ENTITIES.register("secure_safe", () -> BlockEntityType.Builder.m_155273_(SafeBlockEntity::new, SAFE.get()).m_58966_(null));
    public static final RegistryObject<Item> SAFE_ITEM = ITEMS.register("secure_safe", () -> new BlockItem(SAFE.get(), new Item.Properties()));

    public static void register(IEventBus bus) {
        // All three registers, plus the setup listener, are attached to the same bus that is
        // passed in.
        BLOCKS.register(bus); ITEMS.register(bus); BLOCK_ENTITIES.register(bus); bus.addListener(SecureSafeMod::setup);
    }
    private static void setup(FMLCommonSetupEvent event) {
        // Id 0 is the only message this code registers on the channel.
        CHANNEL.registerMessage(0, SafeActionPacket.class, SafeActionPacket::encode, SafeActionPacket::decode, SafeActionPacket::handle);
    }
}
