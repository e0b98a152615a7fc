/*
 * Gives the ATM block one item slot and tracks one user session at a time. setUser stores a
 * player's UUID and restarts the count. The static tick then advances the count whenever
 * field_9236 is false. When the count reaches MAX_SESSION_TICKS, tick calls method_7346 on that
 * player if found, sends a red session-expired notification and calls clearUser. Only the slot is
 * written to and read from tag, so a newly built entity always starts with no user. createMenu
 * passes this entity to AtmMenu, and saveExtraData sends only field_11867 with the menu.
 */
package org.gartalia.monier.block.entity;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import java.util.UUID;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.gartalia.monier.menu.AtmMenu;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketNotification;
import org.gartalia.monier.registry.ModBlockEntities;
import org.jetbrains.annotations.Nullable;

public class AtmBlockEntity extends class_2586 implements ExtendedMenuProvider, class_1263 {

    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    public UUID currentUserId = null;
    public int sessionTicks = 0;
    /**
     * This is 3600 ticks, which is three minutes at the standard 20 ticks per second.
     */
    public static final int MAX_SESSION_TICKS = 60 * 60;

    public AtmBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ATM_BLOCK_ENTITY.get(), pos, state);
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, AtmBlockEntity entity) {
        if (level.field_9236) {
            return;
        }

        // Without a user nothing is counted, and sessionTicks stays at the 0 left by clearUser.
        if (entity.currentUserId != null) {
            entity.sessionTicks++;
            if (entity.sessionTicks >= MAX_SESSION_TICKS) {

                // Looks the user up by UUID. If null comes back, no notice is sent, but the
                // session is still cleared below.
                class_3222 player = level.method_8503().method_3760().method_14602(entity.currentUserId);

                if (player != null) {
                    player.method_7346();
                    // Session timeout notification
                    ModNetwork.CHANNEL.sendToPlayer(player,
                            new PacketNotification(
                                    class_2561.method_43471("monier.atm.session_expired").getString(),
                                    0xFF5555
                            ));
                }
                // clearUser resets the count to 0 and nulls the user, so the timeout fires only
                // once per session.
                entity.clearUser();
            }
        }
    }

    /**
     * Calling this again, for the same or another player, restarts the countdown from 0.
     */
    public void setUser(class_1657 player) {
        this.currentUserId = player.method_5667();
        this.sessionTicks = 0;
        this.method_5431();
    }

    public void clearUser() {
        this.currentUserId = null;
        this.sessionTicks = 0;
        this.method_5431();
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 lookup) {
        super.method_11014(tag, lookup);
        // The single slot is cleared first, so its content afterward comes only from what
        // method_5429 reads out of tag.
        this.inventory.clear();
        class_1262.method_5429(tag, this.inventory, lookup);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 lookup) {
        super.method_11007(tag, lookup);
        class_1262.method_5426(tag, this.inventory, lookup);
    }

    public class_2561 method_5476() {
        return class_2561.method_43471("block.monier.atm");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory,
                                 class_1657 player) {
        return new AtmMenu(containerId, playerInventory, this);
    }

    @Override
    public void saveExtraData(class_2540 buf) {
        // The extra menu data is just field_11867, and nothing else about the session is sent.
        buf.method_10807(this.field_11867);
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5431 is called only when something was actually removed, so taking from an empty
        // slot leaves the entity untouched.
        class_1799 s = class_1262.method_5430(inventory, slot, amount);
        if (!s.method_7960()) {
            method_5431();
        }
        return s;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The stored object is the caller's own stack, so clamping its count to method_5444() also
        // changes that stack.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }
}
