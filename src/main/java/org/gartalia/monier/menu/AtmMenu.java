/*
 * Provides the ATM's container menu. It has one card slot backed by slot 0 of the block entity,
 * and the player's inventory, of which only the hotbar is on screen. On the server the menu
 * records the player as the block entity's user when it opens and clears the user when it closes.
 * A data slot keeps the client's copy of the block entity's sessionTicks in step with the server.
 * When the menu closes, the server returns the card to the player and empties the ATM slot.
 * Shift-click transfer moves nothing.
 */
package org.gartalia.monier.menu;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3914;
import net.minecraft.class_3915;

import org.gartalia.monier.block.entity.AtmBlockEntity;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.registry.ModBlocks;
import org.gartalia.monier.registry.ModMenuTypes;

public class AtmMenu extends class_1703 {

    public final AtmBlockEntity blockEntity;
    private final class_3914 levelAccess;
    // The card whose PIN was checked on the server in this session
    public class_1799 loggedInCard = class_1799.field_8037;

    public AtmMenu(int containerId, class_1661 playerInv, class_2540 extraData) {
        // Client-side constructor. The extra data holds the block position, which is used to look
        // up the block entity in the player's world. The result is cast without a check, so that
        // position must hold an AtmBlockEntity.
        this(containerId, playerInv, (AtmBlockEntity) playerInv.field_7546.method_37908().method_8321(extraData.method_10811()));
    }

    public AtmMenu(int containerId, class_1661 playerInv, AtmBlockEntity entity) {
        super(ModMenuTypes.ATM_MENU.get(), containerId);
        this.blockEntity = entity;
        // Stores the world and position so method_7597 can check the ATM block and the player's
        // distance.
        this.levelAccess = class_3914.method_17392(entity.method_10997(), entity.method_11016());

        // Only the server records the user, so the client never changes the block entity's user.
        if (!playerInv.field_7546.method_37908().field_9236) {
            blockEntity.setUser(playerInv.field_7546);
        }

        // The server reads sessionTicks through this slot, and on the client the synced value is
        // written back into the block entity.
        this.method_17362(new class_3915() {
            @Override public int method_17407() { return blockEntity.sessionTicks; }
            @Override public void method_17404(int value) { blockEntity.sessionTicks = value; }
        });

        // Menu slot 0 maps to block entity slot 0 and accepts only CreditCardItem stacks.
        this.method_7621(new class_1735(entity, 0, 152, 8) {
            @Override
            public boolean method_7680(class_1799 itemStack) {
                return itemStack.method_7909() instanceof CreditCardItem;
            }
        });

        // Main inventory slots are kept off-screen
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Covers inventory indices 9 to 35 (for example i = 1, j = 0 gives 18). The slots
                // stay in the menu, so slot numbering is unchanged, but they are drawn off-screen.
                this.method_7621(new class_1735(playerInv, j + i * 9 + 9, -10000, -10000));
            }
        }
        for (int k = 0; k < 9; ++k) {
            // Hotbar indices 0 to 8 are placed at 18-pixel steps, from x = 8 to x = 152.
            this.method_7621(new class_1735(playerInv, k, 8 + k * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays open only while the block at the stored position is still the ATM block
        // and the player is within reach.
        return method_17695(this.levelAccess, player, ModBlocks.ATM_BLOCK.get());
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Returning the empty stack makes shift-click move nothing in any slot.
        return class_1799.field_8037;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (!player.method_37908().field_9236) {
            blockEntity.clearUser();

            class_1799 stack = blockEntity.method_5438(0);
            if (!stack.method_7960()) {
                // When the inventory cannot take the whole card stack, the stack is dropped at the
                // player instead.
                if (!player.method_31548().method_7394(stack)) {
                    player.method_7328(stack, false);
                }
                // The slot is cleared in both cases, so the card is not left in the ATM as well as
                // returned to the player.
                blockEntity.method_5447(0, class_1799.field_8037);
            }
        }
    }
}
