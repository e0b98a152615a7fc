// Stand-in for Fabric API's WorldRenderContext, for building and running Monier without Minecraft; not the real class.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

public record WorldRenderContext(class_4184 camera, class_9779 tickCounter, class_4587 matrixStack) {}
