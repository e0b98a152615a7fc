// Stand-in for Brigadier's IntegerArgumentType, for building and running Monier without Minecraft; not the real Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;

    private IntegerArgumentType(int minimum) { this.minimum = minimum; }

    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int v;
        // Integer.parseInt accepts "+5" as 5 here, while Brigadier's reader reads only digits, '.'
        // and '-' and rejects it.
        try { v = Integer.parseInt(word); } catch (NumberFormatException e) { throw new CommandSyntaxException(word.matches("[-+.0-9]+") ? "Invalid integer '" + word + "'" : "Expected integer"); }
        if (v < minimum) throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + v);
        return v;
    }
}
