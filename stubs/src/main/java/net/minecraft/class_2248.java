// Stand-in for Minecraft 1.21.1's Block (class_2248), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public abstract class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) { super(settings); }

    public final class_2680 method_9564() { return defaultState; }
}
