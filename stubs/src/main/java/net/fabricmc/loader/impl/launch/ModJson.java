// Stand-in for Fabric Loader's fabric.mod.json reading (not the real Fabric Loader).
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ModJson {
    public static List<JsonObject> all() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return mods;
    }

    public static List<String> list(String key, String sub) {
        List<String> out = new ArrayList<>();
        for (JsonObject mod : all()) {
            JsonElement e = sub == null ? mod.get(key) : mod.has(key) ? mod.getAsJsonObject(key).get(sub) : null;
            // Each entry is read as a string, so an object entry throws here, while Fabric Loader
            // accepts objects with config and environment keys.
            if (e instanceof JsonArray a) a.forEach(v -> out.add(v.getAsString()));
        }
        return out;
    }
}
