/*
 * Adds a wake splash at a position, but only when the fluid there is class_3612.field_15910. The
 * boat's splash nodes from WakeNode.Factory go into the WakeHandler instance, followed by one
 * extra center node at the block, seeded from the boat's motion.
 */
package galrefen.vcc.modcompats.effectivewakes;

import com.goby56.wakes.simulation.WakeHandler;
import com.goby56.wakes.simulation.WakeNode;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

/**
 * the class that handles effective wakes creating a wake ripple when the wake is triggered
 */
@Environment(EnvType.CLIENT)
public class CreateRipple {
  public static void createWakeSplash(class_1937 level, class_243 pos, class_1690 boat) {
    class_2338 blockPos = class_2338.method_49638(pos);
    class_3610 fluidState = level.method_8316(blockPos);
    // Any other fluid returns before any nodes are built.
    if (fluidState.method_15772() != class_3612.field_15910) return;
    var boatPos = boat.method_73189();
    // The int cast drops the fraction, so 62.9 from method_10214 becomes 62.
    Set<WakeNode> nodes = WakeNode.Factory.splashNodes(boat, (int) boatPos.method_10214());
    // With no WakeHandler instance present, nothing is inserted.
    WakeHandler.getInstance().ifPresent(wakeHandler -> {
      for (WakeNode node : nodes) { wakeHandler.insert(node); }
      // add extra center node on top of splash cross
      WakeNode center = WakesHelper.createNode(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(), 3);
      float boatSpeed = (float) boat.method_18798().method_37267();
      // A motion value of 0.4 seeds 6.0 here.
      center.simulationNode.initialValues[1][1] = boatSpeed * 15.0F;
      wakeHandler.insert(center);
    });
  }
}
