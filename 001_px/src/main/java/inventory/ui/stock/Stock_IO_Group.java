package inventory.ui.stock;

/**
 * The stock movements of one item group over a date range, newest first.
 */
public class Stock_IO_Group extends Stock_IO_Category {

    /**
     * Passing true makes the parent build its picks and load its rows by group id instead of
     * category id.
     */
    public Stock_IO_Group() {
        super("Inward & Outward  | Group", true);
    }
}
