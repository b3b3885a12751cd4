/*
 * Exposes WakeRenderer's render and initTextures through Mixin invokers. Code can cast a
 * WakeRenderer to this interface and call them with a position matrix, camera, brick and texture.
 */
package galrefen.vcc.mixin.EffectiveWakes;

import com.goby56.wakes.render.WakeRenderer;
import com.goby56.wakes.render.WakeTexture;
import com.goby56.wakes.simulation.Brick;

import net.minecraft.class_4184;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(WakeRenderer.class)
public interface WakeRenderAccessor {

    @Invoker("render")
    void invokeRender(Matrix4f posMatrix, class_4184 camera, Brick brick, WakeTexture texture);

    @Invoker("initTextures")
    void invokeInitTextures();
}
