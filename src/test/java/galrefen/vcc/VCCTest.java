/*
 * Tests run the mod's woven compat code against game classes that only record what happens.
 * Particles land in the class_1937 world's particles list, and JEI's unsupported-container set is
 * read through the mixin accessor. Most tests build blocks in the world, fire a Fabric or
 * EveningStarLib event or call an Effectual or Effective method directly, then check which
 * particle type came out, where, and how fast. JUnit makes a new instance, and so a new world and
 * player, for each test. Config, EffectiveConfig, Knot.MODS and the registered listeners are
 * static, so each test puts back any flag or mod id it changes right after the call that reads it.
 */
package galrefen.vcc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import com.goby56.wakes.render.WakeRenderer;
import com.goby56.wakes.render.WakeTexture;
import com.goby56.wakes.simulation.Brick;
import com.imeetake.EffectualClient;
import com.imeetake.effects.Bubbles.BubbleChestEffect;
import com.imeetake.effects.Bubbles.BubblePotsEffect;
import com.imeetake.effects.WaterDrip.WaterDripEffect;
import dev.galrefen.eveningstarlib.fabric.events.ClientRespawnEventCallback;
import dev.galrefen.eveningstarlib.fabric.events.LevelEvents;
import mezz.jei.common.Internal;
import mezz.jei.library.recipes.RecipeTransferManager;
import mezz.jei.library.runtime.JeiRuntime;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.ladysnake.effective.core.Effective;
import org.ladysnake.effective.core.EffectiveConfig;
import org.ladysnake.effective.core.particle.DropletParticle;
import pigcart.particlerain.ParticleRainClient;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

import galrefen.vcc.effective_and_wakes_compat.EffectiveWakesUtil;
import galrefen.vcc.mixin.EffectiveWakes.WakeRenderAccessor;
import galrefen.vcc.mixin.client.accessors.jei.RecipeTransferManagerAccessor;

/**
 * Tests of each compat; tick listeners stay registered, so the one with originals running comes last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class VCCTest {
    /**
     * A new world for each test, because JUnit creates a new instance per test method, so blocks
     * and particles never carry over between tests.
     */
    private final class_638 world = new class_638();
    /**
     * This position floors to block (0, 64, 0).
     */
    private final class_1657 player = new class_1657(0.5, 64, 0.5);

    /**
     * Each call builds a new client holding this test's world and player and fires END_CLIENT_TICK
     * the given number of times. Every listener registered so far runs against this world,
     * including listeners registered by earlier tests. It returns the world's live particle list,
     * which also holds any particle added before the call.
     */
    private List<class_1937.Particle> tick(int ticks) {
        class_310 client = new class_310();
        client.field_1687 = world;
        client.field_1724 = player;
        for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return world.particles;
    }

    /**
     * Overwrites any earlier block and block entity at pos. A null block entity, as the pot test
     * passes, leaves none there.
     */
    private void place(class_2338 pos, class_2248 block, boolean water, class_2586 blockEntity) {
        world.blocks.put(pos, new class_2680(block, water));
        world.blockEntities.put(pos, blockEntity);
    }

    /**
     * Installs a new transfer manager as JEI's runtime and looks up one new container, which the
     * manager caches as unsupported. The size check makes sure that a later isEmpty result comes
     * from clearing, not from an empty start.
     */
    private static Set<Object> cachedContainer() {
        RecipeTransferManager manager = new RecipeTransferManager();
        Internal.setRuntime(new JeiRuntime(manager));
        manager.getRecipeTransferHandler(new Object());
        Set<Object> cache = ((RecipeTransferManagerAccessor) manager).getUnsupportedContainer();
        assertEquals(1, cache.size());
        return cache;
    }

    /**
     * Fails on an empty list, so the test also proves that something spawned. A Lodestone
     * WorldParticleOptions is compared by its type, so a wrapped particle counts as the same
     * effect as a plain one.
     */
    private static void assertOnly(class_2394 effect, List<class_1937.Particle> particles) {
        assertFalse(particles.isEmpty());
        particles.forEach(p -> assertSame(effect, p.effect() instanceof WorldParticleOptions o ? o.type : p.effect()));
    }

    @Test
    void clientLevelUnloadEmptiesJeiCache() {
        // With no runtime set, Internal.getJeiRuntime throws IllegalStateException, so this first
        // unload checks that an unload before JEI has a runtime does not throw.
        Internal.setRuntime(null);
        assertDoesNotThrow(() -> LevelEvents.Unload.UNLOAD.invoker().accept(new LevelEvents.Unload(world)));
        Set<Object> cache = cachedContainer();
        // A level made with client false must leave the cache untouched; only unloading the test's
        // own world may empty it.
        LevelEvents.Unload.UNLOAD.invoker().accept(new LevelEvents.Unload(new class_1937(false)));
        assertEquals(1, cache.size());
        LevelEvents.Unload.UNLOAD.invoker().accept(new LevelEvents.Unload(world));
        assertTrue(cache.isEmpty());
    }

    @Test
    void respawnEmptiesJeiCache() {
        Set<Object> cache = cachedContainer();
        // Game mode and connection are null, so the listener must not need them; the old and new
        // player are the same object.
        ClientRespawnEventCallback.EVENT.invoker().onRespawn(null, player, player, null);
        assertTrue(cache.isEmpty());
    }

    @Test
    void openWaterloggedChestsBubble() {
        // Only the half-open waterlogged chest and the fully open waterlogged ender chest may
        // bubble. The closed waterlogged chest (lid 0) and the dry open chest must not.
        class_2338 open = new class_2338(2, 63, 0), ender = new class_2338(-2, 63, 0);
        place(open, class_2246.field_10034, true, new class_2595(0.5f));
        place(ender, class_2246.field_10443, true, new class_2611(1f));
        place(new class_2338(0, 63, 2), class_2246.field_10034, true, new class_2595(0f));
        place(new class_2338(0, 63, -2), class_2246.field_10034, false, new class_2595(1f));
        BubbleChestEffect.register();
        // Many ticks, because the check below needs at least one bubble over each open chest.
        List<class_1937.Particle> particles = tick(400);
        assertOnly(Effective.BUBBLE, particles);
        for (class_2338 chest : List.of(open, ender)) {
            // For the chest at (2, 63, 0), that means a particle at (2.5, 64, 0.5): the block
            // centre, one block up.
            assertTrue(particles.stream().anyMatch(p -> p.x() == chest.method_10263() + 0.5 && p.y() == 64 && p.z() == chest.method_10260() + 0.5));
        }
        // Every particle has z 0.5 and rises at 0.1. Bubbles from the chests at z 2 and z -2 would
        // have z 2.5 or -1.5, so this rules them out.
        assertTrue(particles.stream().allMatch(p -> p.z() == 0.5 && p.vy() == 0.1));
    }

    @Test
    void waterloggedPotsBubble() {
        // Only this waterlogged pot may bubble; the dry one below must not.
        place(new class_2338(1, 62, 1), class_2246.field_42752, true, null);
        place(new class_2338(-1, 62, -1), class_2246.field_42752, false, null);
        BubblePotsEffect.register();
        List<class_1937.Particle> particles = tick(500);
        assertOnly(Effective.BUBBLE, particles);
        // The pot at (1, 62, 1) gives bubbles at (1.5, 63.3, 1.5). y is compared with a tolerance
        // because 63.3 is not exact as a double.
        assertTrue(particles.stream().allMatch(p -> p.x() == 1.5 && Math.abs(p.y() - 63.3) < 1e-9 && p.z() == 1.5));
    }

    @Test
    void glowingDropletsAtNightInWarmOcean() {
        world.night = true;
        world.biome = class_1972.field_9408;
        // 200 calls with the player at y 64. Every droplet must be a glowing one between y 65 and
        // 65.8 falling at 0.02, and fewer than 100 of the calls may produce one.
        for (int i = 0; i < 200; i++) WaterDripEffect.spawnWaterDripParticles(world, player);
        assertOnly(Effective.GLOW_DROPLET, world.particles);
        assertTrue(world.particles.size() < 100);
        assertTrue(world.particles.stream().allMatch(p -> p.y() >= 65 && p.y() <= 65.8 && p.vy() == -0.02));
        world.particles.clear();
        // One call by day, then one at night in a fresh biome key, must each give Effectual's own
        // particle: two in all. The fresh key fails the world's biome check, which compares keys
        // by identity.
        world.night = false;
        WaterDripEffect.spawnWaterDripParticles(world, player);
        world.night = true;
        world.biome = new class_5321();
        WaterDripEffect.spawnWaterDripParticles(world, player);
        assertEquals(2, world.particles.stream().filter(p -> p.effect() == EffectualClient.PARTICLE).count());
    }

    @Test
    void dropletOverStillWaterLeavesRipple() {
        world.blocks.put(new class_2338(0, 62, 0), new class_2680(class_2246.field_10382, true));
        world.blocks.put(new class_2338(5, 62, 0), new class_2680(class_2246.field_10382, false));
        // Starts just above the water block at (0, 62, 0), falling 0.5 a tick. One tick must end
        // it and leave one ripple at y 62.9.
        DropletParticle droplet = new DropletParticle(world, 0.5, 63.2, 0.5, 0, -0.5, 0);
        droplet.method_3070();
        assertFalse(droplet.method_3086());
        assertOnly(ParticleRainClient.RIPPLE, world.particles);
        assertEquals(62.9, world.particles.get(0).y(), 1e-6);
        // Above the water block whose flag is false, the droplet still ends, but no second ripple
        // appears, so the list keeps its one particle.
        DropletParticle overFlowing = new DropletParticle(world, 5.5, 63.2, 0.5, 0, -0.5, 0);
        overFlowing.method_3070();
        assertFalse(overFlowing.method_3086());
        assertEquals(1, world.particles.size());
    }

    @Test
    void splashNineAboveGlowingAtNightInWarmOcean() {
        // Three splashes at one spot: by day, at night in field_9408, and that same night with
        // glowingPlankton off. Only the middle one may glow.
        class_243 pos = new class_243(1, 62, 1);
        EffectiveWakesUtil.spawnSplashAccurate(world, pos, 0, 0.2, 0, null);
        world.night = true;
        world.biome = class_1972.field_9408;
        EffectiveWakesUtil.spawnSplashAccurate(world, pos, 0, 0.2, 0, null);
        EffectiveConfig.glowingPlankton = false;
        EffectiveWakesUtil.spawnSplashAccurate(world, pos, 0, 0.2, 0, null);
        EffectiveConfig.glowingPlankton = true;
        assertEquals(List.of(Effective.SPLASH, Effective.GLOW_SPLASH, Effective.SPLASH), world.particles.stream().map(class_1937.Particle::effect).toList());
        // Each splash appears 9 blocks above the given position, at y 62 + 9 = 71, and keeps its
        // x, its z and its upward speed of 0.2.
        assertTrue(world.particles.stream().allMatch(p -> p.x() == 1 && p.y() == 71 && p.z() == 1 && p.vy() == 0.2));
    }

    @Test
    void wakeRendererPrivatesCallable() {
        // The cast succeeds only if the accessor mixin was applied to WakeRenderer. The empty
        // private methods then show only that the invokers reach them.
        WakeRenderAccessor renderer = (WakeRenderAccessor) new WakeRenderer();
        assertDoesNotThrow(() -> {
            renderer.invokeInitTextures();
            renderer.invokeRender(new Matrix4f(), new class_4184(), new Brick(), new WakeTexture());
        });
    }

    /**
     * Under OrderAnnotation, unannotated tests get the default order Integer.MAX_VALUE / 2, so
     * this test sorts after them.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void switchedOffOrMissingModsRunOriginals() {
        world.night = true;
        world.biome = class_1972.field_9408;
        world.blocks.put(new class_2338(0, 62, 0), new class_2680(class_2246.field_10382, true));
        DropletParticle withoutMod = new DropletParticle(world, 0.5, 63.2, 0.5, 0, -0.5, 0);
        DropletParticle switchedOff = new DropletParticle(world, 0.5, 63.2, 0.5, 0, -0.5, 0);
        // FabricLoader.isModLoaded reads Knot.MODS, so particlerain is absent for this one tick
        // only. It is added back at once, and the Config switch is likewise turned off only around
        // its own call.
        Knot.MODS.remove("particlerain");
        withoutMod.method_3070();
        Knot.MODS.add("particlerain");
        Config.dropletRipple = false;
        switchedOff.method_3070();
        Config.dropletRipple = true;
        // Both droplets must still be alive, meaning neither took the ripple path that ended the
        // droplet in the earlier test.
        assertTrue(withoutMod.method_3086() && switchedOff.method_3086());
        Config.useEffectiveDroplet = false;
        WaterDripEffect.spawnWaterDripParticles(world, player);
        Config.useEffectiveDroplet = true;
        Config.useEffectiveBubbleChest = false;
        BubbleChestEffect.register();
        Config.useEffectiveBubbleChest = true;
        // Expects 2: the drip particle already in the list plus one from the chest listener
        // registered while its switch was off. Any listener left by earlier tests must add nothing
        // here.
        assertEquals(2, tick(1).size());
        assertOnly(EffectualClient.PARTICLE, world.particles);
    }
}
