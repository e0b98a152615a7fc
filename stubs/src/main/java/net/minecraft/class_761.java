// Stand-in for Minecraft 1.21.1's WorldRenderer (class_761): drawBox records the box (cleared each frame by the client), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761 {
    public static final List<class_238> drawnBoxes = new ArrayList<>();

    public static void method_22982(class_4587 m, class_4588 v, class_238 box, float r, float g, float b, float a) { drawnBoxes.add(box); }
}
