// Stand-in for Brigadier's CommandDispatcher (parses word by word), for building and running Monier without Minecraft; not the real Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Splitting on spaces means no argument can hold a space, unlike Brigadier, whose string
        // arguments can be quoted or greedy.
        String[] words = input.trim().split(" +");
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> nodes = roots;
        Command<S> command = null;
        for (int i = 0; i < words.length; i++) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                if (!node.requirement.test(source)) continue;
                try {
                    Object value = node.parse(words[i]);
                    if (value == null) continue;
                    if (node instanceof RequiredArgumentBuilder) context.arguments.put(node.name, value);
                    next = node;
                    break;
                } catch (CommandSyntaxException e) { error = e; }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException(i == 0 ? "Unknown or incomplete command" : "Incorrect argument for command");
            nodes = next.children;
            command = next.command;
        }
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(context);
    }
}
