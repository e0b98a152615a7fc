// Stand-in for Brigadier's ArgumentType (parses one word), for building and running Monier without Minecraft; not the real Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
