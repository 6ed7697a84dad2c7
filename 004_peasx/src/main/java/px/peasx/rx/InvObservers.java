/*
 * Groups listener interfaces for inventory changes; two declare one no-argument callback each, two
 * declare none.
 */
package px.peasx.rx;

public class InvObservers {
    public interface OnInventoryUpdate {

    }
    public interface OnPriceUpdate {

    }
    public interface OnInvSchemeUpdate {
        public void onCreateOrUpdate();
    }
    public interface OnSchemeItemUpdate {
        public void onSchemeItemChange();
    }
}
