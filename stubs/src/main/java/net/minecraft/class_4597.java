// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (class_4597) and Immediate; they draw nothing, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
    static class_4598 method_22991(class_9799 buffer) { return new class_4598(); }

    class class_4598 implements class_4597 {
        public class_4588 getBuffer(class_1921 layer) { return new class_4588() {}; }
        public void method_22993() {}
    }
}
