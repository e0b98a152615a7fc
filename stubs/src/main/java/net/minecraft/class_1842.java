// Stand-in for Minecraft 1.21.1's Potion (class_1842): a registry value known by its key, effects left out; not the real class.
package net.minecraft;

public final class class_1842 {}
