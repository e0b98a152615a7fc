// Stand-in for Minecraft 1.21.1's StructurePool (class_3785) and its Projection (class_3786), for building and running Monier without Minecraft; not the real class.
// As in vanilla, templates holds each element once per weight and rawTemplates the (element, weight) pairs.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;

public class class_3785 {
    private final ObjectArrayList<class_3784> templates = new ObjectArrayList<>();
    private final List<Pair<class_3784, Integer>> rawTemplates;

    public class_3785(List<Pair<class_3784, Integer>> elements) {
        rawTemplates = new ArrayList<>(elements);
        for (Pair<class_3784, Integer> p : elements) for (int i = 0; i < p.getSecond(); i++) templates.add(p.getFirst());
    }

    public List<class_3784> templates() { return List.copyOf(templates); }

    public enum class_3786 { field_16686, field_16687 }
}
