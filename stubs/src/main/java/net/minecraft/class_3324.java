// Stand-in for Minecraft 1.21.1's PlayerManager (class_3324), for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();

    public class_3222 method_14602(UUID id) { for (class_3222 p : players) if (p.method_5667().equals(id)) return p; return null; }
    public class_3222 getPlayer(String name) { for (class_3222 p : players) if (p.profile.getName().equalsIgnoreCase(name)) return p; return null; }
}
