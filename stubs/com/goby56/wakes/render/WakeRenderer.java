// Stand-in for Wakes' renderer; drawing is not rebuilt.
package com.goby56.wakes.render;

import com.goby56.wakes.simulation.Brick;
import net.minecraft.class_4184;
import org.joml.Matrix4f;

public class WakeRenderer {
    private void render(Matrix4f posMatrix, class_4184 camera, Brick brick, WakeTexture texture) {
    }

    private void initTextures() {
    }
}
