// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz);
    }

    /**
     * Empty when a exceeds b on any axis; Minecraft orders the corners and reuses one mutable
     * position.
     */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        List<class_2338> all = new ArrayList<>();
        for (int x = a.method_10263; x <= b.method_10263; x++)
            for (int y = a.method_10264; y <= b.method_10264; y++)
                for (int z = a.method_10260; z <= b.method_10260; z++)
                    all.add(new class_2338(x, y, z));
        return all;
    }
}
