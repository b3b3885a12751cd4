// Stand-in for Lodestone's particle data.
package team.lodestar.lodestone.systems.particle.data;

/**
 * create ignores its value here, unlike Lodestone, which keeps it.
 */
public class GenericParticleData {
    public static GenericParticleData create(float value) { return new GenericParticleData(); }
    public GenericParticleData build() { return this; }
}
