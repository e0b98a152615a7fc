// Stand-in for Minecraft 1.21.1's EntityArgumentType (class_2186; player names and @s only), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9305() { return new class_2186(); }

    @Override public String parse(String word) { return word; }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        String target = ctx.getArgument(name, String.class);
        class_2168 src = ctx.getSource();
        class_3222 p = target.equals("@s") ? src.method_44023() : src.method_9211().method_3760().getPlayer(target);
        if (p == null) throw new CommandSyntaxException("No player was found");
        return p;
    }
}
