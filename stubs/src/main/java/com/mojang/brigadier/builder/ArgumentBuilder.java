// Stand-in for Brigadier's ArgumentBuilder (the builders are also the command tree's nodes here), for building and running Monier without Minecraft; not the real Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = s -> true;
    public Command<S> command;

    protected ArgumentBuilder(String name) { this.name = name; }

    protected abstract T getThis();
    // the word's parsed value, or null when a literal does not match it
    public abstract Object parse(String word) throws CommandSyntaxException;

    /**
     * Same-named children are both kept here, whereas Brigadier merges them.
     */
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
}
