// Stand-in for Effective's forced motion tick actor.
package org.ladysnake.effective.core.utils;

import org.joml.Vector3f;

public class LinearForcedMotionImpl {
    public LinearForcedMotionImpl(Vector3f start, Vector3f end, float speed) {
    }
}
