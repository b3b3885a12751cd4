package galrefen.vcc.mixin.client.accessors.jei;

import java.util.Set;

import mezz.jei.library.recipes.RecipeTransferManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes JEI's private cache of containers that no transfer handler supports.
 */
@Mixin(value = RecipeTransferManager.class, remap = false)
public interface RecipeTransferManagerAccessor {

    /**
     * Returns the live set, not a copy, so clearing it empties JEI's cache.
     */
    @Accessor("unsupportedContainers")
    Set<Object> getUnsupportedContainer();
}
