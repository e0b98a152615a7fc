// Stand-in for Minecraft 1.21.1's BufferAllocator (class_9799), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public class class_9799 {
    /**
     * Size is ignored; vanilla allocates that much native memory.
     */
    public class_9799(int size) {}
}
