// Stand-in for Minecraft 1.21.1's MatrixStack (class_4587): a real stack of JOML matrices, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f())); }
    public void method_22903() { stack.push(new class_4665(new Matrix4f(method_23760().pos))); }
    public void method_22909() { stack.pop(); }
    public class_4665 method_23760() { return stack.peek(); }
    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }
    public void method_46416(float x, float y, float z) { method_23760().pos.translate(x, y, z); }
    public void method_22905(float x, float y, float z) { method_23760().pos.scale(x, y, z); }
    public void method_22907(Quaternionf q) { method_23760().pos.rotate(q); }

    public static final class class_4665 {
        final Matrix4f pos;
        class_4665(Matrix4f pos) { this.pos = pos; }
        public Matrix4f method_23761() { return pos; }
    }
}
