// Stand-in for JEI's recipe transfer manager: with no transfer handlers, each container looked up is cached as unsupported.
package mezz.jei.library.recipes;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import mezz.jei.api.recipe.transfer.IRecipeTransferManager;

public class RecipeTransferManager implements IRecipeTransferManager {
    private final Set<Object> unsupportedContainers = new HashSet<>();

    public Optional<Object> getRecipeTransferHandler(Object container) {
        unsupportedContainers.add(container);
        return Optional.empty();
    }
}
