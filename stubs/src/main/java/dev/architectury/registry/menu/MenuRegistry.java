// Stand-in for Architectury API's MenuRegistry (not the real Architectury): opens the server menu, hands the
// extra data to the client menu and opens the registered screen.
package dev.architectury.registry.menu;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_437;
import net.minecraft.class_9129;

public final class MenuRegistry {
    private static final Map<class_3917<?>, ScreenFactory<?, ?>> SCREENS = new HashMap<>();
    private static int lastId;

    public interface ExtendedMenuTypeFactory<T extends class_1703> { T create(int id, class_1661 inventory, class_2540 buf); }

    public interface ScreenFactory<H extends class_1703, S extends class_437> { S create(H menu, class_1661 inventory, class_2561 title); }

    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new class_3917<>(factory);
    }

    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        SCREENS.put(type, factory);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openExtendedMenu(class_3222 player, ExtendedMenuProvider provider) {
        if (player.field_7512 != null) player.method_7346();
        // One counter is shared by all players and never wraps, unlike Minecraft, whose sync ids
        // are per player and cycle from 1 to 100.
        int id = ++lastId;
        class_1703 menu = provider.createMenu(id, player.method_31548(), player);
        player.field_7512 = menu;
        class_9129 buf = new class_9129(player.method_5682().method_30611());
        provider.saveExtraData(buf);
        class_310 client = class_310.method_1551();
        // For any player but the local one only the server menu opens, while Architectury would
        // send the extra data to that player's client.
        if (client == null || client.field_1724 == null || !client.field_1724.method_5667().equals(player.method_5667())) return;
        class_3917<?> type = menu.method_17358();
        class_1703 clientMenu = ((ExtendedMenuTypeFactory<?>) type.factory).create(id, client.field_1724.method_31548(), buf);
        client.field_1724.field_7512 = clientMenu;
        client.method_1507(((ScreenFactory) SCREENS.get(type)).create(clientMenu, client.field_1724.method_31548(), provider.method_5476()));
    }
}
