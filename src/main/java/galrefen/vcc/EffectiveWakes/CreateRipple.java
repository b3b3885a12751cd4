/*
 * Adds a splash to the wakes simulation at a position, but only when the fluid at the block
 * containing pos is water. It inserts the splash nodes built for the boat at its truncated height.
 * It then adds a center node at that block whose initial value grows with the boat's speed.
 * Nothing is inserted when no WakeHandler instance is present.
 */
package galrefen.vcc.EffectiveWakes;

import com.goby56.wakes.simulation.WakeHandler;
import com.goby56.wakes.simulation.WakeNode;

import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

public class CreateRipple {
	public static void createWakeSplash(class_1937 world, class_243 pos, class_1690 boat) {
		class_2338 blockPos = class_2338.method_49638(pos);
		class_3610 fluidState = world.method_8316(blockPos);

		if (fluidState.method_15772() != class_3612.field_15910) return;

		class_243 boatPos = boat.method_19538();
		var splashNodes = WakeNode.Factory.splashNodes(boat,
				(int) boatPos.method_10214());

		WakeHandler.getInstance().ifPresent(wakeHandler -> {
			for (WakeNode node : splashNodes) {
				wakeHandler.insert(node);
			}
			// Center node
			WakeNode center = WakesHelper.createNode(blockPos.method_10263(),
					blockPos.method_10264(), blockPos.method_10260(), 3);
			float boatSpeed = (float) boat.method_18798().method_37267();
			// The boat's speed is scaled by 15, so a speed of 0.4 seeds the center cell with 6.0.
			center.simulationNode.initialValues[1][1] = boatSpeed * 15.00F;
			wakeHandler.insert(center);

		});

	}
}
