// Stand-in for Minecraft 1.21.1's SpawnReason (class_3730), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public enum class_3730 { field_16459 }
