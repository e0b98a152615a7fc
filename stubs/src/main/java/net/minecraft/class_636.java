// Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (class_636): only the game mode, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import java.util.List;

public class class_636 {
    String gameMode = "survival";

    public void setGameMode(String mode) {
        if (!List.of("survival", "creative", "adventure", "spectator").contains(mode)) throw new IllegalArgumentException("Unknown game mode: " + mode);
        gameMode = mode;
    }
    public boolean method_2908() { return gameMode.equals("survival") || gameMode.equals("adventure"); }
}
