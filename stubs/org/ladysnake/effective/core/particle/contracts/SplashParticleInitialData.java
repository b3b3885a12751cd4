// Stand-in for Effective's splash data.
package org.ladysnake.effective.core.particle.contracts;

public class SplashParticleInitialData {
}
