// Stand-in for Fabric Loader's API: answers from the mods that the host stand-in loaded.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.Knot;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return Knot.MODS.contains(id); }
}
