// Stand-in for Minecraft 1.21.1's BlockRenderType (class_2464), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public enum class_2464 { field_11455, field_11458 }
