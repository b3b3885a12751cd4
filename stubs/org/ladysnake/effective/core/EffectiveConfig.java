// Stand-in for Effective's config.
package org.ladysnake.effective.core;

public class EffectiveConfig {
    public static boolean glowingPlankton = true;
}
