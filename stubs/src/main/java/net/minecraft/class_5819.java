// Stand-in for Minecraft 1.21.1's Random (class_5819), backed by java.util.Random, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random r = new Random();

    public static class_5819 method_43047() { return new class_5819(); }
    public int method_43048(int bound) { return r.nextInt(bound); }
}
