// Stand-in for JEI's recipe transfer manager type.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferManager {
}
