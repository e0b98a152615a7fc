// Stand-in for Minecraft 1.21.1's UserCache (class_3312): every profile that joined, by name, case-insensitive, for building and running Monier without Minecraft; not the real class.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class class_3312 {
    final Map<String, GameProfile> byName = new HashMap<>();

    public void add(GameProfile profile) { byName.put(profile.getName().toLowerCase(Locale.ROOT), profile); }
    public Optional<GameProfile> method_14515(String name) { return Optional.ofNullable(byName.get(name.toLowerCase(Locale.ROOT))); }
}
