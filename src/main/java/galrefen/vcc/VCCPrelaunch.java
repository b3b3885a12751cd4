/*
 * Registers a Fabric pre-launch entrypoint whose hook does nothing.
 */
package galrefen.vcc;

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;

public class VCCPrelaunch implements PreLaunchEntrypoint {

    @Override
    public void onPreLaunch() {
    }
}
