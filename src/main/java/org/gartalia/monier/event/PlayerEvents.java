/*
 * Registers two entity event listeners. One cancels damage to a player whose open menu is an
 * AtmMenu. The other, on a player's death with positive cash, hands that cash to a player killer
 * or simply discards it, then zeroes it.
 */
package org.gartalia.monier.event;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.gartalia.monier.data.MoneyData;
import org.gartalia.monier.menu.AtmMenu;

public class PlayerEvents {

    public static void register() {

        // --- 1. SALDIRI VE DURDURMA SİSTEMİ ---
        EntityEvent.LIVING_HURT.register((entity, source, amount) -> {

            // Other entities and players without an open AtmMenu fall through to pass, so normal
            // damage goes on.
            if (entity instanceof class_1657 player) {
                // ATM menüsü açıkken oyuncu hasar almaz
                if (player.field_7512 instanceof AtmMenu) {
                    return EventResult.interruptFalse(); // Hasarı iptal et.
                }
            }

            return EventResult.pass();
        });

        // --- 2. PVP Hırsızlık ve Ölüm Kaybı ---
        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            // Zero or negative cash skips everything, so debt carried as negative cash survives
            // death.
            if (entity instanceof class_1657 victim) {
                long victimCash = MoneyData.getCash(victim);

                if (victimCash > 0) {
                    // Stored amounts are in hundredths, e.g. 1234 is formatted as "12.34".
                    String formattedMoney = String.format("%.2f", victimCash / 100.0);
                    class_1297 causer = source.method_5529();

                    // The killer gets the whole balance only when method_5529 returns a
                    // class_1657; any other or null cause counts as a loss.
                    if (causer instanceof class_1657 killer) {
                        MoneyData.addCash(killer, victimCash);
                        killer.method_43496(class_2561.method_43469("monier.message.pvp_steal", formattedMoney));
                        victim.method_43496(class_2561.method_43471("monier.message.death_loss_pvp"));
                    } else {
                        victim.method_43496(class_2561.method_43469("monier.message.death_loss_pve", formattedMoney));
                    }
                    // Runs after the killer has been credited, so the amount is copied before the
                    // victim's wallet is cleared.
                    MoneyData.setCash(victim, 0L);
                }
            }
            return EventResult.pass();
        });
    }
}
