package px.peasx.gst.ui.pos;

/**
 * The GST of the sale invoices (output tax) in a date range.
 */
public class GST_Sales extends GST_Register {

    public GST_Sales() {
        // Register of the SALE voucher group only.
        super("GST in Sales Invoice", "SALE");
    }
}
