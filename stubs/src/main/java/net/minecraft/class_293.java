// Stand-in for Minecraft 1.21.1's VertexFormat (class_293) and its DrawMode, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_293 {
    public enum class_5596 { field_27377 }
}
