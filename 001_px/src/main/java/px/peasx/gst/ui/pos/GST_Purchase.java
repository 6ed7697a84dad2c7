package px.peasx.gst.ui.pos;

/**
 * The GST of the purchase invoices (input tax) in a date range.
 */
public class GST_Purchase extends GST_Register {

    public GST_Purchase() {
        // Register of the PURCHASE voucher group only.
        super("GST in Purchase Invoice", "PURCHASE");
    }
}
