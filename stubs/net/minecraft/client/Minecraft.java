// Stand-in for Minecraft 1.20.1's Minecraft (not the game's code): the client of a single-player
// game, with the integrated server in the same process. It sets up screens, passes clicks, typed
// characters and keys to them or to the key mappings, ticks (posting ClientTickEvent), renders a
// frame (posting RenderGuiOverlayEvent.Post for each vanilla overlay) and uses the held item or
// the looked-at block on the client and then on the server, as the game does.
package net.minecraft.client;

import java.util.List;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    private final MinecraftServer server;
    private final Window window = new Window();
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public HitResult f_91077_;

    public Minecraft(MinecraftServer server, ServerPlayer player) {
        instance = this;
        this.server = server;
        f_91073_ = new ClientLevel(player.m_284548_());
        f_91074_ = new LocalPlayer(f_91073_, player.m_6302_(), player.m_20148_());
    }

    public static Minecraft m_91087_() { return instance; }

    public MinecraftServer server() { return server; }

    /** The integrated server's player of this client. */
    public ServerPlayer serverPlayer() {
        return server.m_6846_().m_11314_().stream().filter(player -> player.m_20148_().equals(f_91074_.m_20148_())).findFirst().orElse(null);
    }

    /**
     * This stub only stores the screen and calls init on a non-null one; Minecraft's own setScreen
     * also calls removed on the screen it replaces.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }

    public Window m_91268_() { return window; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, 0, overlay.type()));
        }
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0);
        return graphics;
    }

    public void pressKey(int keyCode) {
        if (f_91080_ != null) f_91080_.m_7933_(keyCode, 0, 0); else KeyMapping.click(keyCode);
    }

    public void click(double mouseX, double mouseY) { if (f_91080_ != null) f_91080_.m_6375_(mouseX, mouseY, 0); }

    public void type(String text) { for (char character : text.toCharArray()) if (f_91080_ != null) f_91080_.charTyped(character); }

    /**
     * Runs the use on the client player and then directly on the server player in the same
     * process, whereas the game sends the client's action to the server as a packet.
     */
    public void use() {
        for (Player player : List.of(f_91074_, serverPlayer())) {
            Level level = player.m_9236_();
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (f_91077_ instanceof BlockHitResult hit) {
                BlockState state = level.m_8055_(hit.m_82425_());
                if (state.m_60734_().m_6227_(state, level, hit.m_82425_(), player, InteractionHand.MAIN_HAND, hit) != InteractionResult.PASS) continue;
                if (!stack.m_41619_() && stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)) != InteractionResult.PASS) continue;
            }
            if (!stack.m_41619_()) stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        }
    }
}
