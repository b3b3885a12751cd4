// Stand-in for JEI's runtime.
package mezz.jei.library.runtime;

import mezz.jei.api.recipe.transfer.IRecipeTransferManager;

public class JeiRuntime {
    private final IRecipeTransferManager recipeTransferManager;

    public JeiRuntime(IRecipeTransferManager recipeTransferManager) { this.recipeTransferManager = recipeTransferManager; }
    public IRecipeTransferManager getRecipeTransferManager() { return recipeTransferManager; }
}
