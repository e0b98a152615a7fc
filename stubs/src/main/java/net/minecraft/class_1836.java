// Stand-in for Minecraft 1.21.1's TooltipType (class_1836): basic or advanced tooltips; not the real class.
package net.minecraft;

public enum class_1836 { field_41070, field_41071 }
