// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d RenderSystem, for building and running Monier without Minecraft; not the real class. It accepts calls and draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    public static void setShader(Supplier<class_5944> program) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void setShaderTexture(int unit, class_2960 texture) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthFunc(int func) {}
}
