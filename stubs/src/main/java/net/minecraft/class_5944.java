// Stand-in for Minecraft 1.21.1's ShaderProgram (class_5944), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_5944 {}
