// Stand-in for Brigadier's CommandSyntaxException, for building and running Monier without Minecraft; not the real Brigadier.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain string, unlike Brigadier, which takes an exception type and a Message.
     */
    public CommandSyntaxException(String message) { super(message); }
}
