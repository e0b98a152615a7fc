/*
 * Adds the operator-only "/monier" command tree with "add" and "set" subcommands, hooked in
 * through the platform's command registration event. Both handlers read a target player and a
 * whole-dollar amount, multiply it by 100 into cents, pass that to MoneyData, and send a green
 * translated confirmation to the command source. The cents conversion is the only place dollars
 * meet the stored unit.
 */
package org.gartalia.monier.registry;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.common.CommandRegistrationEvent;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.gartalia.monier.data.MoneyData;

public class ModCommands {
    public static void register() {
        // The registry and selection arguments are ignored, so the same tree is registered in
        // every environment the event fires for.
        CommandRegistrationEvent.EVENT.register((dispatcher, registry, selection) -> {
            registerCommands(dispatcher);
        });
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // "add" requires at least 1 and "set" accepts 0, so add can never pass a zero or negative
        // amount while set can clear a balance.
        dispatcher.register(
            class_2170.method_9247("monier")
                .requires(source -> source.method_9259(2)) // Komut yetkisi: Operatör
                
                // /monier add <target> <amount>
                .then(class_2170.method_9247("add")
                    .then(class_2170.method_9244("target", class_2186.method_9305())
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                            .executes(ModCommands::addMoney))))
                
                // /monier set <target> <amount>
                .then(class_2170.method_9247("set")
                    .then(class_2170.method_9244("target", class_2186.method_9305())
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(0))
                            .executes(ModCommands::setMoney))))
        );
    }

    /**
     * Resolves the target player, converts dollars to cents, adds them to the player's cash, and
     * reports the dollar amount with the player's name.
     */
    private static int addMoney(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 player = class_2186.method_9315(context, "target");
        int amountInDollars = IntegerArgumentType.getInteger(context, "amount");
        // The cast to long comes before the multiplication, so even Integer.MAX_VALUE dollars
        // becomes 214748364700 cents without int overflow; 25 dollars becomes 2500.
        long amountInCents = (long) amountInDollars * 100;

        MoneyData.addCash(player, amountInCents);
        
        // The message is built lazily from a supplier and uses amountInDollars, not the cent
        // value, so the player sees 25 rather than 2500.
        context.getSource().method_9226(() -> 
            class_2561.method_43469("monier.command.add.success", amountInDollars, player.method_5477().getString())
                .method_27692(class_124.field_1060), true);
                
        // Brigadier treats the returned 1 as the command's success count.
        return 1;
    }

    /**
     * Works like addMoney but replaces the player's cash with the cent amount instead of adding to
     * it; 0 dollars sets cash to 0.
     */
    private static int setMoney(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 player = class_2186.method_9315(context, "target");
        int amountInDollars = IntegerArgumentType.getInteger(context, "amount");
        long amountInCents = (long) amountInDollars * 100;

        MoneyData.setCash(player, amountInCents);
        
        context.getSource().method_9226(() -> 
            class_2561.method_43469("monier.command.set.success", amountInDollars, player.method_5477().getString())
                .method_27692(class_124.field_1060), true);
                
        return 1;
    }
}
