// Stand-in for Minecraft 1.21.1's RenderTickCounter (class_9779): whole frames, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_9779 {
    /**
     * Always 1f; vanilla returns the fractional tick progress.
     */
    public float method_60637(boolean ignoreFreeze) { return 1f; }
}
