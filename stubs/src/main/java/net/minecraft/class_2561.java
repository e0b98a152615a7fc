// Stand-in for Minecraft 1.21.1's Text (class_2561), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String s) { return new class_5250(s, null, new Object[0]); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    class_2583 method_10866();
    class_5250 method_27661();
}
