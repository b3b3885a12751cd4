package galrefen.vcc.leaks.jei;

import dev.galrefen.eveningstarlib.fabric.events.ClientRespawnEventCallback;
import dev.galrefen.eveningstarlib.fabric.events.LevelEvents;

import mezz.jei.api.recipe.transfer.IRecipeTransferManager;
import mezz.jei.common.Internal;
import mezz.jei.library.runtime.JeiRuntime;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import galrefen.vcc.mixin.client.accessors.jei.RecipeTransferManagerAccessor;

@Environment(EnvType.CLIENT)
public class ClearCaches {

 // Clears JEI's cached unsupported containers through an accessor mixin when a client level unloads,
 // so they do not keep references from the previous level alive.

 public static void onLevelUnload() {
 // Returning here when JEI is absent means no listener is registered at all, so the JEI classes
 // below are never loaded.
 if (!FabricLoader.getInstance().isModLoaded("jei")) return;
 LevelEvents.Unload.UNLOAD.register(event -> {
 // Only client-side levels are cleared; a server level unloading on an integrated server leaves
 // the cache alone.
 if (event.getLevel().method_8608()) {
 try {

 // Any failure, such as no runtime yet or a different runtime class, is swallowed so level
 // unloading carries on.
 JeiRuntime runtime = (JeiRuntime) Internal.getJeiRuntime();
 IRecipeTransferManager transferManager = runtime.getRecipeTransferManager();
 // The clear only happens when the transfer manager carries the accessor mixin; otherwise nothing
 // is touched.
 if (transferManager instanceof RecipeTransferManagerAccessor accessor) {
 accessor.getUnsupportedContainer().clear();
 }
 } catch (Exception ignored) {

 }
 }
 });
 }

 // Same cleanup on respawn, so the caches do not carry over containers from before the respawn.

 public static void onRespawn() {
 if (!FabricLoader.getInstance().isModLoaded("jei")) return;
 // Registered once per call, so calling onRespawn twice clears the cache twice per respawn.
 ClientRespawnEventCallback.EVENT.register(((gameMode, oldPlayer, newPlayer, connection) -> {
 try {

 JeiRuntime runtime = (JeiRuntime) Internal.getJeiRuntime();
 IRecipeTransferManager transferManager = runtime.getRecipeTransferManager();
 if (transferManager instanceof RecipeTransferManagerAccessor accessor) {
 accessor.getUnsupportedContainer().clear();
 }
 } catch (Exception ignored) {

 }

 }));
 }

}
