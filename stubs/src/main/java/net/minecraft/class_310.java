// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the one client, driven by the host (join, keys, clicks, ticks, frames), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    static class_310 instance;
    final MinecraftServer server;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_636 field_1761;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    final class_1041 window = new class_1041();
    final class_9779 tickCounter = new class_9779();
    public double mouseX, mouseY;

    public class_310(MinecraftServer server) { this.server = server; instance = this; }
    public static class_310 method_1551() { return instance; }
    public MinecraftServer method_1576() { return server; }
    public class_1041 method_22683() { return window; }
    /**
     * Unlike the real client, the replaced screen gets no removed() call, and null just closes the
     * screen rather than opening a title or death screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    public void joinWorld(class_3222 player) {
        field_1687 = new class_638(player.method_51469());
        field_1724 = new class_746(this, field_1687, player);
        field_1761 = new class_636();
    }
    public void leaveWorld() {
        if (field_1724 == null) return;
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().quit(field_1724);
        field_1755 = null;
        field_1724 = null;
        field_1687 = null;
        field_1761 = null;
    }
    public void setup() { ClientLifecycleEvent.CLIENT_SETUP.invoker().stateChanged(this); }
    public void tick() {
        if (field_1724 != null) field_1724.sync();
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
        if (field_1755 != null) field_1755.method_25393();
    }
    /**
     * Unlike the real client, no world is drawn: only the HUD event, the after-translucent event
     * and the open screen run, after the last frame's records are cleared.
     */
    public class_332 render() {
        class_332 g = new class_332();
        field_1772.drawnTexts.clear();
        field_1772.drawnAt.clear();
        class_761.drawnBoxes.clear();
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(g, tickCounter);
        if (field_1724 != null) {
            field_1724.sync();
            WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(new class_4184(field_1724), tickCounter, new class_4587()));
        }
        if (field_1755 != null) field_1755.method_25394(g, (int) mouseX, (int) mouseY, tickCounter.method_60637(false));
        return g;
    }
    public void closeMenuFromServer() {
        if (field_1724 != null && field_1724.field_7512 != null) {
            field_1724.field_7512.method_7595(field_1724);
            field_1724.field_7512 = null;
        }
        method_1507(null);
    }

    public void pressKey(int key) {
        if (field_1755 != null) field_1755.method_25404(key, 0, 0);
        else for (class_304 k : KeyMappingRegistry.KEYS) if (k.method_1417(key, 0)) k.press();
    }
    public void typeChar(char c) { if (field_1755 != null) field_1755.method_25400(c, 0); }
    public void click(double x, double y) { mouseX = x; mouseY = y; if (field_1755 != null) field_1755.method_25402(x, y, 0); }
    public void scroll(double amount) { if (field_1755 != null) field_1755.method_25401(mouseX, mouseY, 0, amount); }
}
